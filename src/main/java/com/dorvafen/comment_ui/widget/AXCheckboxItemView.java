/*
 * Renders a selectable row with a left label, a checkbox and an optional bottom divider, and
 * toggles its own checked state when the row container is tapped. init inflates the layout, finds
 * the children and applies XML attributes, then copies the checkbox's starting state into
 * mIsChecked. After that, mIsChecked drives the row: onClick flips it, pushes it to the checkbox,
 * optionally recolours the label and reports the new state to the registered listener. setChecked
 * updates both the flag and the checkbox without recolouring or notifying.
 */
package com.dorvafen.comment_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvafen.comment_ui.R;
import com.dorvafen.comment_ui.listener.OnAxCheckboxItemClickListener;

public class AXCheckboxItemView extends RelativeLayout implements View.OnClickListener {

    private View mAsbRootView;
    private TextView mToggleLeftText;
    private CheckBox mCheckbox;
    private View mBottomLine;

    private Context mContext;

    /**
     * Mirrors the checkbox state; it is overwritten at the end of initTypedArray, so this default
     * only matters before then.
     */
    private boolean mIsChecked = true;
    /**
     * When true, onClick colours the label blue on check and in the normal text colour on uncheck;
     * it is set from an attribute that defaults to true.
     */
    private boolean mIsChangedColor = false;


    private OnAxCheckboxItemClickListener mCheckboxItemClickListener;
    /**
     * Records which selector drawable setCheckType last applied; true means the multi-select look.
     */
    private Boolean isMulcheck = true;

    public AXCheckboxItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AXCheckboxItemView(Context context) {
        this(context, null);
    }

    public AXCheckboxItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;

        inflate(this.mContext, R.layout.component_ui_ax_checkbox_item_view_layout, this);

        mAsbRootView = findViewById(R.id.asb_ll_checkbox_container);
        mToggleLeftText = findViewById(R.id.asb_tv_checkbox_left_text);
        mCheckbox = findViewById(R.id.asb_cb_item);
        mBottomLine = findViewById(R.id.asb_view_checkbox_bottom_line);

        initTypedArray(context, attrs);
    }

    /**
     * Every attribute is optional: a missing background or empty label keeps what the layout
     * defines, and both the divider and the label recolouring default to on.
     */
    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AXCheckboxItemView);

        Drawable background = typedArray.getDrawable(R.styleable.AXCheckboxItemView_ax_checkbox_item_background);
        if (background != null) {
            mAsbRootView.setBackground(background);
        }


        String leftText = typedArray.getString(R.styleable.AXCheckboxItemView_ax_checkbox_item_left_text);
        if (!TextUtils.isEmpty(leftText)) {
            mToggleLeftText.setText(leftText);
        }


        boolean showStatusLine = typedArray.getBoolean(R.styleable.AXCheckboxItemView_ax_checkbox_item_show_bottom_line, true);
        mBottomLine.setVisibility(showStatusLine ? View.VISIBLE : View.GONE);

        mIsChangedColor = typedArray.getBoolean(R.styleable.AXCheckboxItemView_ax_checkbox_item_change_text_color, true);

        typedArray.recycle();

        // Clicks are handled on the container through onClick rather than through a checkbox
        // change callback.
        mCheckbox.setOnCheckedChangeListener(null);
        mAsbRootView.setOnClickListener(this);

        // Syncs the flag with the checked state the layout gave the checkbox, so the first tap
        // inverts the real state.
        mIsChecked = mCheckbox.isChecked();
    }

    public void showButtonline(boolean show) {
        mBottomLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setText(String text) {
        mToggleLeftText.setText(text);
    }

    /**
     * 复选框或选择框
     */
    public void setCheckType(Boolean isMulcheck) {
        this.isMulcheck = isMulcheck;
        if (isMulcheck) {
            mCheckbox.setBackground(mContext.getDrawable(R.drawable.comment_ui_mulcb_item_selector));
        } else {
            mCheckbox.setBackground(mContext.getDrawable(R.drawable.comment_ui_cb_item_selector));
        }
    }

    /**
     * Sets the state silently: the label colour is left as it is and the listener is not called.
     */
    public void setChecked(boolean ischecked) {
        mIsChecked = ischecked;
        mCheckbox.setChecked(ischecked);
    }

    public void setOnAxCheckboxItemClickListener(OnAxCheckboxItemClickListener asbCheckboxItemClickListener) {
        this.mCheckboxItemClickListener = asbCheckboxItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Toggles from the stored flag rather than reading the checkbox. For example, after
        // setChecked(true) a tap yields false, and the label turns to the normal text colour when
        // recolouring is on.
        mIsChecked = !mIsChecked;

        mCheckbox.setChecked(mIsChecked);
        if (mIsChangedColor) {
            int color = mIsChecked ? R.color.component_ui_common_blue_color
                    : R.color.component_ui_common_normal_text_color;

            mToggleLeftText.setTextColor(mContext.getResources().getColor(color));
        }
        if (this.mCheckboxItemClickListener != null) {
            // Passes the checkbox view and the state it was just set to.
            mCheckboxItemClickListener.onAXCheckboxChange(this.mCheckbox,this.mIsChecked);
        }
    }
}
