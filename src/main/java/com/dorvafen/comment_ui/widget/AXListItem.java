/*
 * Builds a settings-style list row by inflating a fixed layout into this RelativeLayout, caching
 * its child views and then applying XML attributes to the left icon, two left titles, right
 * description, right arrow, bottom line and root background. Construction must go in that order:
 * inflate, look up views, then parse attributes, because every attribute step and public setter
 * works on the cached views. Attribute parsing ends by anchoring the right description either to
 * the arrow or to the parent's right edge, so arrow visibility has to be settled before that
 * anchor is chosen. The public setters afterwards change content or visibility directly and never
 * recompute that anchor.
 */
package com.dorvafen.comment_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorvafen.comment_ui.R;
import com.dorvafen.comment_ui.utils.Utils;

public class AXListItem extends RelativeLayout {

    //根View
    private View mItemRootView;
    //左侧icon
    private ImageView mLeftIcon;
    //一级标题
    private TextView mFirstLevelText;
    //次级标题
    private TextView mSecondLevelText;
    //右侧箭头
    private ImageView mIvRightArrow;
    //右侧描述文字
    private TextView mTvRightDesc;
    //底部分割线
    private View mBottomLine;

    public AXListItem(Context context) {
        // Both shorter constructors funnel into the three-argument one, so inflation, view lookup
        // and attribute parsing happen once per instance.
        this(context,null);
    }

    public AXListItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AXListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root makes the layout's views children of this view, which the
        // findViewById calls in initView need; running initView first would leave every field
        // null.
        View.inflate(context, R.layout.comment_ui_componet_ui_ax_item_view_layout,this);
        initView();
        //解析参数
        initTypedArray(context, attrs);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Each id must exist in the inflated layout; a missing id leaves its field null, and the
        // first attribute step or setter that touches it throws.
        mItemRootView = findViewById(R.id.ll_item_view_root);
        mLeftIcon = (ImageView) findViewById(R.id.iv_left_icon);
        mFirstLevelText = (TextView) findViewById(R.id.tv_first_level_left_text);
        mSecondLevelText = (TextView) findViewById(R.id.tv_second_level_left_text);
        mIvRightArrow = (ImageView) findViewById(R.id.iv_right_arrow);
        mTvRightDesc = (TextView) findViewById(R.id.tv_right_desc);
        mBottomLine = findViewById(R.id.view_bottom_line);
    }

    /**
     * 解析自定义参数
     * @param context
     * @param attrs
     */
    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AXListItem);
        Drawable leftIcon = typedArray.getDrawable(R.styleable.AXListItem_left_icon);
       // The left icon shows by default and only show_left_icon=false hides it; the drawable below
       // is still set either way, so a hidden icon keeps its image.
       if (typedArray.getBoolean(R.styleable.AXListItem_show_left_icon,true)){
           mLeftIcon.setVisibility(VISIBLE);
       }else {
           mLeftIcon.setVisibility(GONE);
       }
        if (leftIcon != null){
            mLeftIcon.setImageDrawable(leftIcon);
        }

        String firstLevelText = typedArray.getString(R.styleable.AXListItem_first_level_left_text);
        // An empty or missing value leaves the layout's own text and visibility in place; only a
        // non-empty value forces the view VISIBLE.
        if (!TextUtils.isEmpty(firstLevelText)){
            mFirstLevelText.setVisibility(VISIBLE);
            mFirstLevelText.setText(firstLevelText);
        }
        String secondLevelText = typedArray.getString(R.styleable.AXListItem_second_level_left_text);
        // Only the text is set here; the second title's visibility stays as the layout defines it.
        if (!TextUtils.isEmpty(secondLevelText)){
            mSecondLevelText.setText(secondLevelText);
        }
        String rightText = typedArray.getString(R.styleable.AXListItem_right_text);
        if (!TextUtils.isEmpty(rightText)){
            mTvRightDesc.setText(rightText);
        }
        Drawable rightArrow = typedArray.getDrawable(R.styleable.AXListItem_right_arrow);
        // Like the left icon, the arrow shows unless show_right_arrow is explicitly false.
        if (typedArray.getBoolean(R.styleable.AXListItem_show_right_arrow,true)){
            mIvRightArrow.setVisibility(VISIBLE);
        } else {
            mIvRightArrow.setVisibility(GONE);
        }
        if (rightArrow != null){
            mIvRightArrow.setImageDrawable(rightArrow);
        }
        // The bottom line is the opposite: hidden unless show_bottom_line is explicitly true.
        if (typedArray.getBoolean(R.styleable.AXListItem_show_bottom_line,false)){
            mBottomLine.setVisibility(VISIBLE);
        }else {
            mBottomLine.setVisibility(GONE);
        }
        // getResourceId returns the default 0 when the attribute is absent or is not a resource
        // reference, and 0 keeps the layout's background.
        int background = typedArray.getResourceId(R.styleable.AXListItem_click_background,0);
        if (background != 0){
            mItemRootView.setBackgroundResource(background);
        }
        Drawable rightDesLeftDrawable = typedArray.getDrawable(R.styleable.AXListItem_right_des_left_drawable);
        // Parsing never changes the description's visibility, so whether this drawable is attached
        // depends on the visibility given in the layout.
        if (rightDesLeftDrawable != null){
            setRightDesLeftDrawable(rightDesLeftDrawable);
        }
        // Must run after the arrow's visibility was set above, because it reads that visibility to
        // choose the anchor.
        setRightDesParams();
        // Recycling hands the array back, so no attribute may be read after this.
        typedArray.recycle();
    }

    /**
     * 设置右侧文字描述的左侧drawable
     * @param drawable
     */
    private void setRightDesLeftDrawable(Drawable drawable) {
        // When the description is not VISIBLE the drawable is dropped, and nothing reapplies it if
        // the view is shown later.
        if (mTvRightDesc.getVisibility() == VISIBLE){
            //设置drawable的bounds属性
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            mTvRightDesc.setCompoundDrawablePadding(Utils.pt2Px(2, getContext()));
            // setCompoundDrawables draws with the bounds set just above; a new drawable's bounds
            // are empty, so without that step it would not appear.
            mTvRightDesc.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 设置右侧文字描述的布局参数
     */
    private void setRightDesParams() {
        // A new LayoutParams replaces the one from the layout XML, so rules and margins declared
        // there for the description no longer apply.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);
        // Only GONE counts as absent: an INVISIBLE arrow still takes space, so the text stays to
        // its left with Utils.pt2Px(4.5f) margin instead of Utils.pt2Px(8) at the parent edge.
        if (mIvRightArrow.getVisibility() == GONE){
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0,0,Utils.pt2Px(8,getContext()),0);
        }else {
            layoutParams.addRule(LEFT_OF, R.id.iv_right_arrow);
            layoutParams.setMargins(0,0,Utils.pt2Px(4.5f,getContext()),0);
        }
        //更新参数
        mTvRightDesc.setLayoutParams(layoutParams);
    }

    /**
     * 设置左侧图片icon
     */
    public void setLeftIconRes(int leftIconRes){
       // 0 is treated as no resource and ignored, so the current image stays.
       if (leftIconRes != 0){
           mLeftIcon.setImageResource(leftIconRes);
       }
    }

    /**
     * 设置左侧图片是否显示
     * @param visible
     */
    public void setLeftIconVisible(int visible){
        mLeftIcon.setVisibility(visible);
    }

    /**
     * 设置一级标题
     * @param firstLevelText
     */
    public void setFirstLevelText(int firstLevelText){
        // Ids of 0 or below become an empty string through getStringRes, which clears the title
        // instead of throwing.
        mFirstLevelText.setText(getStringRes(firstLevelText));
    }

    /**
     * 设置一级标题（以字符串形式赋值）
     * @param firstLevelText
     */
    public void setFirstLevelText(String firstLevelText){
        mFirstLevelText.setText(firstLevelText);
    }

    /**
     * 设置一级标题是否可见
     * @param visible
     */
    public void setFirstLevelTextVisible(int visible){
        mFirstLevelText.setVisibility(visible);
    }

    /**
     * 设置二级标题
     * @param secondLevelText
     */
    public void setSecondLevelText(int secondLevelText){
        mSecondLevelText.setText(getStringRes(secondLevelText));
    }

    /**
     * 设置二级标题（以字符串形式赋值）
     * @param secondLevelText
     */
    public void setSecondLevelText(String secondLevelText){
        mSecondLevelText.setText(secondLevelText);
    }

    /**
     * 设置二级标题是否可见
     * @param visible
     */
    public void setSecondLevelTextVisible(int visible){
        mSecondLevelText.setVisibility(visible);
    }

    /**
     * 设置右侧描述文本内容
     * @param text
     */
    public void setTvRightDesc(int text){
        mTvRightDesc.setText(getStringRes(text));
    }

    /**
     * 设置右侧描述文本内容（使用字符串赋值）
     * @param text
     */
    public void setTvRightDesc(String text){
        mTvRightDesc.setText(text);
    }



    /**
     * 设置描述文本是否可见
     * @param visible
     */
    public void setTvRightDescVisible(int visible){
        mTvRightDesc.setVisibility(visible);
    }

    /**
     * 设置右侧描述箭头
     * @param arrowId
     */
    public void setIvRightArrow(int arrowId){
        mIvRightArrow.setImageResource(arrowId);
    }

    /**
     * 设置右侧箭头是否显示
     * @param visibility
     */
    public void setIvRightArrowVisible(int visibility){
        // Changing the arrow's visibility here does not re-run setRightDesParams, so the
        // description keeps the anchor chosen during construction.
        mIvRightArrow.setVisibility(visibility);
    }


    /**
     * 设置整个选项的点击背景
     * @param itemRootViewBackground
     */
    public void setItemRootViewBackground(int itemRootViewBackground) {
        // Unlike the attribute path, 0 is not filtered out; setBackgroundResource(0) removes the
        // background.
        this.mItemRootView.setBackgroundResource(itemRootViewBackground);;
    }

    /**
     * 设置底部分割线背景色
     * @param bottomLineBackground
     */
    public void setBottomLineBackground(int bottomLineBackground) {
        // Takes a color resource id, not a color value; ContextCompat resolves it, and an unknown
        // id throws Resources.NotFoundException.
        this.mBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(),bottomLineBackground));
    }

    /**
     * 设置底部分割线是否显示
     * @param visible
     */
    public void setBottomLineVisible(int visible){
        mBottomLine.setVisibility(visible);
    }


    /**
     * 通过id获取一个字符串
     * @param id
     * @return
     */
    private String getStringRes(int id) {
        // Ids of 0 or below are answered with an empty string before getString is called; a
        // positive id that does not exist still throws.
        if (id <= 0) {
            return "";
        }
        return getContext().getString(id);
    }
}
