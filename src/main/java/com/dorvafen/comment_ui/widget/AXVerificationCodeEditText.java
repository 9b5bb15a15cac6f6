/*
 * Builds a verification-code input row, a left label, a text field, a get-code view and an
 * optional bottom line, inflated from a fixed layout and configured from XML attributes. The
 * get-code view's click listener is this row, registered in initView before attributes are read.
 * The left text and hint are applied only when non-empty, so otherwise the layout's own values
 * remain.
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
import com.dorvafen.comment_ui.view.AnimClickTextView;

public class AXVerificationCodeEditText extends RelativeLayout implements View.OnClickListener {
    //验证码描述左侧标题
    private TextView mTvVerifyCodeText;
    //验证码输入框
    private EditText mEtVerifyCodeInput;
    //获取验证码文本
    private AnimClickTextView mTvGetVerifyCode;
    //底部分割线
    private View mBottomLine;

    public AXVerificationCodeEditText(Context context) {
        this(context, null);
    }

    public AXVerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AXVerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come first so the lookups in initView find the children.
        View.inflate(context, R.layout.component_ui_ax_verification_code_edittext_layout, this);
        initView();
        initTypedArray(attrs, context);
    }

    private void initView() {
        mTvVerifyCodeText = (TextView) findViewById(R.id.ax_tv_verify_code_left_text);
        mEtVerifyCodeInput = (EditText) findViewById(R.id.ax_verify_code_input_edit);
        mTvGetVerifyCode = (AnimClickTextView) findViewById(R.id.ax_tv_verify_code);
        mBottomLine = findViewById(R.id.ax_verify_code_bottom_line);
        // Only the get-code view is wired to this row's onClick; the label, input and bottom line
        // get no listener here.
        mTvGetVerifyCode.setOnClickListener(this);
    }

    private void initTypedArray(AttributeSet attrs, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AXVerificationCodeEditText);
        String leftText = typedArray.getString(R.styleable.AXVerificationCodeEditText_ax_verify_code_left_text);
        if (!TextUtils.isEmpty(leftText)) {
            mTvVerifyCodeText.setText(leftText);
        }
        String editHint = typedArray.getString(R.styleable.AXVerificationCodeEditText_ax_verify_code_edit_hint);
        if (!TextUtils.isEmpty(editHint)) {
            mEtVerifyCodeInput.setHint(editHint);
        }
        // The bottom line stays hidden unless the attribute is explicitly true.
        boolean showBottomLi = typedArray.getBoolean(R.styleable.AXVerificationCodeEditText_ax_verify_code_show_bottom_line, false);
        mBottomLine.setVisibility(showBottomLi ? VISIBLE : GONE);
        // Recycling hands the array back, so every attribute must be read before this line.
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {

    }
}
