/*
 * Builds a tappable button from an inflated layout with an optional icon beside a text label,
 * styled from XML attributes and given a press animation on touch-down. initView inflates the
 * layout and looks up the children before any attribute is read. initAnim then ties the ButtonAnim
 * press animation to this view so that onTouchEvent can start it.
 */
package com.dorvafen.comment_ui.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorvafen.comment_ui.R;
import com.dorvafen.comment_ui.anim.ButtonAnim;

public class AXCommentButton extends LinearLayout {
    private ImageView buttonIcon;
    private TextView buttonTextView;
    private AnimatorSet mPressAnim;


    public AXCommentButton(Context context) {
        super(context, null);
        initView(context, null);
        initAnim();

    }

    public AXCommentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
        initAnim();
    }

    private void initAnim() {
        mPressAnim = ButtonAnim.PressAnim(this);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.component_button_layout, this);

        buttonIcon = findViewById(R.id.iv_button_icon);
        buttonTextView = findViewById(R.id.tv_button_text);

        // A missing or empty common_button_text keeps the layout's text.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AXCommentButton);

            String buttontextstring = typedArray.getString(R.styleable.AXCommentButton_common_button_text);
            if (!TextUtils.isEmpty(buttontextstring))
                buttonTextView.setText(buttontextstring);

            // Without the textcolor attribute, the label is set to the white colour resource,
            // replacing whatever colour the layout gave it.
            Integer buttonTextColor = typedArray.getColor(R.styleable.AXCommentButton_common_button_textcolor, ContextCompat.getColor(context, R.color.white));
            buttonTextView.setTextColor(buttonTextColor);

            Drawable buttonIconSrc = typedArray.getDrawable(R.styleable.AXCommentButton_common_button_icon);

            // A missing icon attribute hides the icon, so only the text takes up space.
            if (buttonIconSrc != null) {
                buttonIcon.setImageDrawable(buttonIconSrc);
            } else {
                buttonIcon.setVisibility(View.GONE);
            }
            typedArray.recycle();
        }
    }

    /**
     * An empty string leaves the current label; the argument must not be null, because isEmpty is
     * called on it directly.
     */
    public void setText(String string) {
        if (!string.isEmpty())
            buttonTextView.setText(string);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logs every touch event at debug level under the tag mouse, before the animation check.
        Log.d("mouse",event.toString());
        // Only touch-down starts the animation, and the LinearLayout result is returned, so click
        // handling behaves as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPressAnim.start();
        }

        return super.onTouchEvent(event);
    }
}
