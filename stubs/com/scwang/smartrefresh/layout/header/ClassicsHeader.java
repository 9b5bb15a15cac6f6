// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served): an empty view; the
// SwipeRefreshLayout stand-in draws its own pull-down circle.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ClassicsHeader extends LinearLayout {
    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
