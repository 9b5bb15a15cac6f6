package com.valvadex.camerax.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * The row of mode labels. The first label sits centred at scroll 0; ModelSelectView scrolls the row
 * (getMScroller) so that the selected label comes to the centre, and scrollToNext moves the
 * highlight from one label to the other.
 */
public class SelectScrollerView extends LinearLayout {
    private static final int SELECTED_COLOR = Color.rgb(255, 204, 0);
    private static final int NORMAL_COLOR = Color.WHITE;

    private final Scroller mScroller;
    private int leftIndex = 0;
    private int rightIndex = 0;
    private int duration = 300;
    private OnChildClickListener onChildClickListener;

    public SelectScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getChildCount() > 0 ? (getWidth() - getChildAt(0).getMeasuredWidth()) / 2 : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = (getHeight() - child.getMeasuredHeight()) / 2;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof TextView) {
            ((TextView) child).setTextColor(indexOfChild(child) == 0 ? SELECTED_COLOR : NORMAL_COLOR);
        }
        child.setOnClickListener(v -> {
            if (onChildClickListener != null) onChildClickListener.childClick(indexOfChild(v));
        });
    }

    /** Moves the highlight from the label at from to the label at to. */
    public void scrollToNext(int from, int to) {
        View f = getChildAt(from);
        View t = getChildAt(to);
        if (f instanceof TextView) ((TextView) f).setTextColor(NORMAL_COLOR);
        if (t instanceof TextView) ((TextView) t).setTextColor(SELECTED_COLOR);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    public Scroller getMScroller() {
        return mScroller;
    }

    public int getDuration() {
        return duration;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public void setLeftIndex(int leftIndex) {
        this.leftIndex = leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }
}
