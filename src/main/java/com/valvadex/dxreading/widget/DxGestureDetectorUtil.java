/*
 * Wraps a GestureDetector that turns touch events passed to onTouchEvent into toLeft or toRight
 * calls on an OnFlingListener. The constructor loads the thresholds into static fields, so every
 * instance shares the values from the last construction. The enable flag never blocks a callback;
 * it is only passed along to the listener.
 */
package com.valvadex.dxreading.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class DxGestureDetectorUtil {

    private GestureDetector mDetector;

    // For one-finger gestures
    private static int SWIPE_MIN_DISTANCE;
    private static int SWIPE_MAX_OFF_PATH;
    private static int SWIPE_THRESHOLD_VELOCITY;

    private boolean enable = true;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public DxGestureDetectorUtil(Context context, DxGestureDetectorUtil.OnFlingListener onFlingListener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        SWIPE_MIN_DISTANCE = configuration.getScaledPagingTouchSlop();
        SWIPE_THRESHOLD_VELOCITY = configuration.getScaledMinimumFlingVelocity();
        SWIPE_MAX_OFF_PATH = 2 * SWIPE_MIN_DISTANCE;

        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;//必须返回true否则不工作
            }
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                try {
                    // A fling drifting vertically more than twice the paging slop is rejected.
                    // Example: with a slop of 16, a fling from x 300 to 250 with 10 of vertical
                    // drift and a speed above the minimum fling velocity calls toLeft; the same
                    // fling with 40 of drift returns false.
                    if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                        return false;
                    // right to left swipe
                    if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                        onFlingListener.toLeft(enable);
                    } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                        onFlingListener.toRight(enable);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }

            }
        });
    }

    public boolean onTouchEvent(MotionEvent ev) {
        return mDetector.onTouchEvent(ev);
    }


    public interface OnFlingListener {
        /**
         * 向左滑
         */
        void toLeft(boolean enable);

        /**
         * 向右滑
         */
        void toRight(boolean enable);
    }
}
