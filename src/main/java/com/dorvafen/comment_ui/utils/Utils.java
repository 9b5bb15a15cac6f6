package com.dorvafen.comment_ui.utils;

import android.content.Context;
import android.util.TypedValue;

public class Utils {
    /**
     * Converts points (1/72 inch) to pixels for the context's display, rounded to nearest.
     */
    public static int pt2Px(float pt, Context context) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, pt,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
