/*
 * Builds a title bar with left and right button groups and a centered title by inflating a fixed
 * layout and applying XML attributes for texts, colors, icons and background. The left group,
 * right group and title view are also stored in static fields shared by every instance, so each
 * bar that is initialized overwrites them. The static setOnButtonClickListener wires clicks only
 * on the views currently held there, that is, the most recently initialized bar. Detaching clears
 * those fields only when they still point at this bar's views, so a listener must be registered
 * after the target bar is built and while it is still attached.
 */
package com.dorvafen.comment_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorvafen.comment_ui.R;

public class AXTitleBar extends RelativeLayout {
    //左侧按钮容器
    private static LinearLayout mLeftButton;
    //右侧按钮容器
    private static LinearLayout mRightButton;
    //左侧图标
    private ImageView mXyLeftIcon;
    //左侧文本
    private TextView mXyLeftTv;
    //中间标题
    private static TextView mXyCommonTitleTv;
    //根布局
    private RelativeLayout mRootView;
    //右侧图标
    private ImageView mXyRightIcon;
    //右侧文本
    private TextView mXyRightTv;

    public AXTitleBar(Context context) {
        this(context,null);
    }

    public AXTitleBar(Context context, AttributeSet attrs) {
        // Calls super directly rather than chaining, so this path inflates and initializes on its
        // own without a default style, while the three- and four-argument constructors reach the
        // four-argument super.
        super(context, attrs);
        View.inflate(context, R.layout.xy_common_title_layout, this);
        initView(context, attrs);
    }

    public AXTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs,defStyleAttr, 0);
    }

    public AXTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View.inflate(context, R.layout.xy_common_title_layout, this);
        initView(context, attrs);
    }
    private void initView(Context context, AttributeSet attrs) {
        // Overwriting these statics drops an earlier bar's entries, though click listeners already
        // set on that bar's views stay attached to them.
        mLeftButton = (LinearLayout) findViewById(R.id.titlebar_left_button);
        mXyLeftIcon = (ImageView) findViewById(R.id.xyIvLeft);
        mXyLeftTv = (TextView) findViewById(R.id.xyTvLeftText);
        mXyCommonTitleTv = (TextView) findViewById(R.id.xyTvCommonTitle);
        mRootView = (RelativeLayout) findViewById(R.id.rlTitleRoot);
        mRightButton = (LinearLayout) findViewById(R.id.titlebar_right_button);
        mXyRightIcon = (ImageView) findViewById(R.id.xyIvRightIcon);
        mXyRightTv = (TextView) findViewById(R.id.xyTvRigthText);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AXTitleBar);
        //设置左侧文本
        String leftTvStr = ta.getString(R.styleable.AXTitleBar_xy_common_left_text);
        // Unlike the title and right text, an empty left text hides the left text view entirely.
        if (leftTvStr != null && !leftTvStr.isEmpty()) {
            mXyLeftTv.setText(leftTvStr);
        } else {
            mXyLeftTv.setVisibility(GONE);
        }
        // Each text color falls back to the common normal text color when its attribute is
        // missing.
        int leftTextColor = ta.getColor(R.styleable.AXTitleBar_xy_common_left_textcolor, ContextCompat.getColor(context, R.color.component_ui_common_normal_text_color));
        mXyLeftTv.setTextColor(leftTextColor);
        //设置左侧箭头
        Drawable leftDrawable = ta.getDrawable(R.styleable.AXTitleBar_xy_common_left_icon);
        // A missing icon hides the ImageView, so with neither left text nor left icon the left
        // group shows nothing.
        if (leftDrawable != null) {
            mXyLeftIcon.setImageDrawable(leftDrawable);
        } else {
            mXyLeftIcon.setVisibility(GONE);
        }
        //设置标题文本
        String titleTvStr = ta.getString(R.styleable.AXTitleBar_xy_common_title_text);
        // An empty title keeps whatever text the layout defines and leaves the view visible.
        if (titleTvStr != null && !titleTvStr.isEmpty()) {
            mXyCommonTitleTv.setText(titleTvStr);
        }
        int titleTextColor = ta.getColor(R.styleable.AXTitleBar_xy_common_title_textcolor, ContextCompat.getColor(context, R.color.component_ui_common_normal_text_color));
        mXyCommonTitleTv.setTextColor(titleTextColor);
        //设置标题背景
        int titleBg = ta.getColor(R.styleable.AXTitleBar_xy_common_title_background, ContextCompat.getColor(context, R.color.xy_color_F6F7F8));
        mRootView.setBackgroundColor(titleBg);
        //设置右侧文本
        String rightTvStr = ta.getString(R.styleable.AXTitleBar_xy_common_right_text);
        // An empty right text stays visible with the layout's text, while a missing right icon
        // below is hidden.
        if (rightTvStr != null && !rightTvStr.isEmpty()) {
            mXyRightTv.setText(rightTvStr);
        }
        int rightTextColor = ta.getColor(R.styleable.AXTitleBar_xy_common_right_textcolor, ContextCompat.getColor(context, R.color.component_ui_common_normal_text_color));
        mXyRightTv.setTextColor(rightTextColor);
        //设置右侧箭头
        Drawable rightDrawable = ta.getDrawable(R.styleable.AXTitleBar_xy_common_right_icon);
        if (rightDrawable != null) {
            mXyRightIcon.setImageDrawable(rightDrawable);
        } else {
            mXyRightIcon.setVisibility(GONE);
        }
        // Recycling hands the array back, so every attribute must be read before this point.
        ta.recycle();
    }

    /**
     * A bar leaving its window lets go of the views it put in the static fields, so they no longer
     * keep its screen alive.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Comparing against this bar's own left group means a bar that detaches after a newer bar
        // was initialized leaves the newer bar's references intact.
        if (mLeftButton == findViewById(R.id.titlebar_left_button)) {
            mLeftButton = null;
            mXyCommonTitleTv = null;
            mRightButton = null;
        }
    }

    /**
     * This binds to the views held in the static fields, that is, those of the last title bar
     * initialized. A null listener changes nothing. Fields still null because no bar has been
     * initialized, or the last one has left its window, are skipped. Each call replaces earlier
     * click listeners on those views.
     */
    public static void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        if (onButtonClickListener != null) {
            if (mLeftButton != null) {
                mLeftButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each anonymous OnClickListener captures the same callback object, so it
                        // stays reachable for as long as the views keep those listeners.
                        onButtonClickListener.onLeftClick();
                    }
                });
            }
            if (mXyCommonTitleTv != null){
                mXyCommonTitleTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onButtonClickListener.onTitleClick();
                    }
                });
            }
            if (mRightButton != null) {
                mRightButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onButtonClickListener.onRightClick();
                    }
                });
            }
        }
    }

    /**
     * setOnButtonClickListener can invoke each of the three methods, one per click target, so an
     * implementation must handle all of them.
     */
    public interface OnButtonClickListener {
        void onLeftClick();

        void onTitleClick();

        void onRightClick();
    }
}
