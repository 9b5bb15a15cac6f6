/*
 * Converts dp to pixels by display density, rounding to nearest: 10 dp at density 2.75 is 27.5 +
 * 0.5, so 28 px.
 */
package com.valvadex.android.dxspeech.util;

import android.content.Context;

public class DxVoiceUtil {

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
