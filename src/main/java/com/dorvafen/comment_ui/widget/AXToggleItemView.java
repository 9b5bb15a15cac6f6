/*
 * Builds a settings row with a main label, an optional sub-label, a switch and a bottom line,
 * inflated from a fixed layout and configured from XML attributes. Toggling is driven by clicks on
 * the root container rather than by the switch's own change listener: a click flips a mirrored
 * checked flag, pushes it to the switch, then reports the new state to an optional listener. The
 * flag is seeded from the switch at the end of initialization, and the two agree only as long as
 * the switch is changed through this click path.
 */
package com.dorvafen.comment_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvafen.comment_ui.R;
import com.dorvafen.comment_ui.listener.OnAxToggleItemClickListener;
import com.dorvafen.comment_ui.utils.Utils;

public class AXToggleItemView extends RelativeLayout implements View.OnClickListener {
    //是否选中
    private boolean mIsChecked = true;
    //根容器
    private View mAsbRootView;
    //左侧主标题
    private TextView mToggleLeftText;
    //左侧次级标题
    private TextView mToggleLeftSubText;
    //右侧开关按钮
    private AXSwitchButton mSwitchButton;
    //底部分割线
    private View mBottomLine;

    private OnAxToggleItemClickListener mToggleItemClickListener;

    public AXToggleItemView(Context context) {
        this(context,null);
    }

    public AXToggleItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AXToggleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * 初始化
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.component_ui_ax_toggle_item_view_layout,this);
        mAsbRootView = findViewById(R.id.asb_ll_toggle_container);
        mToggleLeftText = (TextView) findViewById(R.id.asb_tv_toggle_left_text);
        mToggleLeftSubText = (TextView) findViewById(R.id.asb_tv_toggle_left_sub_text);
        mSwitchButton = (AXSwitchButton) findViewById(R.id.asb_toggle_button);
        mBottomLine = findViewById(R.id.asb_view_toggle_bottom_line);
        //初始化自定义属性
        initTypedArray(context,attrs);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AXToggleItemView);
        Drawable rootBg = ta.getDrawable(R.styleable.AXToggleItemView_ax_toggle_item_background);
        if (rootBg != null){
            mAsbRootView.setBackground(rootBg);
        }
        String leftText = ta.getString(R.styleable.AXToggleItemView_ax_toggle_item_left_text);
        if (!TextUtils.isEmpty(leftText)){
            mToggleLeftText.setText(leftText);
        }
        // The bottom line shows unless the attribute is explicitly false.
        boolean sbBottom = ta.getBoolean(R.styleable.AXToggleItemView_ax_toggle_item_show_bottom_line, true);
        mBottomLine.setVisibility(sbBottom ? VISIBLE :GONE);
        String leftSubText = ta.getString(R.styleable.AXToggleItemView_ax_toggle_item_left_sub_text);
        if (!TextUtils.isEmpty(leftSubText)){
            mToggleLeftSubText.setVisibility(VISIBLE);
            mToggleLeftSubText.setText(leftSubText);
        }else {
            mToggleLeftSubText.setVisibility(GONE);
        }
        // Row height depends only on whether a sub-label exists: Utils.pt2Px(32) with one,
        // Utils.pt2Px(23) without.
        boolean hasSubtext = !TextUtils.isEmpty(leftSubText);
        setRootLayoutHeight(hasSubtext);
        ta.recycle();
        // Clearing the switch's change listener makes the root click the single place in this
        // class that reacts to toggling.
        mSwitchButton.setOnCheckedChangeListener(null);
        mAsbRootView.setOnClickListener(this);
        // Reads the switch after inflation so the mirrored flag starts from the layout's checked
        // state.
        mIsChecked = mSwitchButton.isChecked();
    }

    /**
     * 设置整个控件的高度
     * @param hasSubtext
     */
    private void setRootLayoutHeight(boolean hasSubtext) {
        int oneLineHeight = Utils.pt2Px(23,getContext());
        int twoLineHeight = Utils.pt2Px(32,getContext());
        int layoutHeight = hasSubtext ? twoLineHeight : oneLineHeight;
        // These params replace the root's layout XML params, so its width always matches the
        // parent and its height is the value chosen above.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight);
        mAsbRootView.setLayoutParams(layoutParams);
    }

    public void setOnAxToggleItemClickListener(OnAxToggleItemClickListener toggleItemClickListener){
        this.mToggleItemClickListener = toggleItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Flip first, then update the switch, so the listener sees the switch already in the new
        // state; for example, true becomes false, the switch is unchecked, then
        // onAXToggleChange(switch, false) is called.
        mIsChecked = !mIsChecked;
        mSwitchButton.setChecked(mIsChecked);
        if (mToggleItemClickListener != null){
            mToggleItemClickListener.onAXToggleChange(mSwitchButton,mIsChecked);
        }
    }
}
