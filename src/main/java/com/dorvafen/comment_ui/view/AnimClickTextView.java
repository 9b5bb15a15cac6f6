/*
 * Gives a text view the same press and release touch animations as a button, built by ButtonAnim,
 * with a switch that turns them off. When the switch is off, touches go straight to the
 * superclass. Turning it off between down and up means the release animation does not play for
 * that press.
 */
package com.dorvafen.comment_ui.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvafen.comment_ui.anim.ButtonAnim;

public class AnimClickTextView extends AppCompatTextView {

    private AnimatorSet mDownAnim;
    private AnimatorSet mUpAnim;
    /**
     * Defaults to on, so the view animates unless setAnimEnable(false) is called.
     */
    private boolean mIsAnimEnable = true;

    public AnimClickTextView(Context context) {
        super(context);
        initAnim();
    }

    public AnimClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnim();
    }

    public AnimClickTextView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);

        initAnim();
    }

    public void setAnimEnable(boolean isEnable) {
        mIsAnimEnable = isEnable;
    }

    private void initAnim() {
        mDownAnim = ButtonAnim.loadDownAnim(this);
        mUpAnim = ButtonAnim.loadUpAnim(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsAnimEnable) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownAnim.start();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Stops a press animation that is still running before the release animation starts.
            mDownAnim.cancel();
            mUpAnim.start();
        }
        return super.onTouchEvent(event);
    }
}
