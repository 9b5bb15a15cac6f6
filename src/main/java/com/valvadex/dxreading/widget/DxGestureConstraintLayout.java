/*
 * Feeds each touch event this ConstraintLayout dispatches into a DxGestureDetectorUtil before
 * normal dispatch. As a result, horizontal flings over it reach an OnFlingListener, even over
 * children that consume the touch. Until setGestureDetectorListener creates the detector, touches
 * pass through unchanged.
 */
package com.valvadex.dxreading.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 带有手势检测功能的ConstraintLayout
 */
public class DxGestureConstraintLayout extends ConstraintLayout implements View.OnClickListener {

    private DxGestureDetectorUtil mDxGestureDetectorUtil;

    public DxGestureConstraintLayout(Context context) {
        super(context);
        init(context);
    }

    public DxGestureConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DxGestureConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Being clickable makes this layout consume the down event when no child does, so the
        // following move and up events still reach dispatchTouchEvent and a fling can be
        // recognised.
        setClickable(true);
    }


    public void setGestureDetectorListener(Context context, DxGestureDetectorUtil.OnFlingListener toPreNext) {
        mDxGestureDetectorUtil = new DxGestureDetectorUtil(context, toPreNext);
        setOnClickListener(this);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDxGestureDetectorUtil != null) {
            mDxGestureDetectorUtil.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Has effect only after setGestureDetectorListener, since each newly created detector starts
     * enabled.
     */
    public void setEnable(boolean enable) {
        if (mDxGestureDetectorUtil != null) {
            mDxGestureDetectorUtil.setEnable(enable);
        }
    }
}
