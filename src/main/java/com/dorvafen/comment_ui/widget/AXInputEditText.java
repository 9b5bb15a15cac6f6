/*
 * Lays out a labelled text-input row made of a left caption, an EditText and an optional bottom
 * divider, configured from XML attributes and read back as trimmed text. The constructor inflates
 * the layout first, then initView looks up the children and initTypedArray applies the attributes.
 * That order is needed because both later steps use the inflated children. The setters accept
 * either literal text or a string resource id.
 */
package com.dorvafen.comment_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvafen.comment_ui.R;

public class AXInputEditText extends RelativeLayout {

    private View mBottomLine;
    private TextView mTvInputLeftText;
    private EditText mInputEdit;

    public AXInputEditText(Context context) {
        this(context, null);
    }

    public AXInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AXInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.component_ui_ax_input_edittext_layout, this);

        initView();
        initTypedArray(context, attrs);
    }
    private void initView(){
        mTvInputLeftText = findViewById(R.id.ax_tv_input_left_text);
        mInputEdit = findViewById(R.id.ax_input_edit2);
        mBottomLine = findViewById(R.id.ax_input_bottom_line);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {

        // Empty label or hint attributes keep the layout's own text; the divider defaults to shown
        // and editing defaults to allowed.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AXInputEditText);

        String leftText = typedArray.getString(R.styleable.AXInputEditText_ax_input_edit_left_text);
        if (!TextUtils.isEmpty(leftText)) {
            mTvInputLeftText.setText(leftText);
        }
        String hint = typedArray.getString(R.styleable.AXInputEditText_ax_input_edit_hint);
        if (!TextUtils.isEmpty(hint)) {
            mInputEdit.setHint(hint);
        }
        boolean showStatusLine = typedArray.getBoolean(R.styleable.AXInputEditText_ax_input_edit_show_bottom_line, true);
        mBottomLine.setVisibility(showStatusLine ? View.VISIBLE : View.GONE);

        // When editing is off, the field is disabled, unfocusable and unclickable together, so it
        // can show text but not take input.
        boolean canEdit = typedArray.getBoolean(R.styleable.AXInputEditText_ax_input_can_edit, true);
        mInputEdit.setEnabled(canEdit);
        mInputEdit.setFocusable(canEdit);
        mInputEdit.setClickable(canEdit);

        typedArray.recycle();

    }
    public void setTvInputLeftText(String text) {
        mTvInputLeftText.setText(text);
    }
    /**
     * Resolves the resource id through this view's Resources; an unknown id throws
     * Resources.NotFoundException.
     */
    public void setTvInputLeftText(int id){
        mTvInputLeftText.setText(getResources().getString(id));
    }

    public void setInputEditHint(String text) {
        mInputEdit.setHint(text);
    }
    public void setInputEditHint(int id) {
        mInputEdit.setHint(getResources().getString(id));
    }

    /**
     * Returns the field's text with leading and trailing whitespace trimmed: "  abc " gives "abc",
     * and input that is all blanks gives an empty string.
     */
    public String getInputEdit() {
        return mInputEdit.getText().toString().trim();
    }

}
