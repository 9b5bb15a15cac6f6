/*
 * Gives a button a press animation on touch down and a release animation on touch up or cancel,
 * with both animations built once by ButtonAnim for this view. The touch event is still passed to
 * the superclass, so normal click handling is kept.
 */
package com.dorvafen.comment_ui.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.dorvafen.comment_ui.anim.ButtonAnim;

public class AnimClickButton extends AppCompatButton {
    private static Typeface sFace;
    private AnimatorSet mDownAnim;
    private AnimatorSet mUpAnim;

    public AnimClickButton(Context context) {
        super(context);
        initAnim();
    }

    public AnimClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAnim();
    }

    public AnimClickButton(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        initAnim();
    }

    private void initAnim() {
        mDownAnim = ButtonAnim.loadDownAnim(this);
        mUpAnim = ButtonAnim.loadUpAnim(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownAnim.start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Stops a press animation that is still running before the release animation starts.
            mDownAnim.cancel();
            mUpAnim.start();
        }
        return super.onTouchEvent(event);
    }
}
