/*
 * Shows a modal loading dialog with one hint text view. The layout is inflated in onCreate, and
 * the no-argument show goes through show(String), so every show sets the hint.
 */
package com.valvadex.android.dxgeode.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvadex.android.dxgeode.R;

public class DxGeoLoadingDialog extends Dialog {

    private TextView mHintView;

    public DxGeoLoadingDialog(Context context) {
        super(context, R.style.DxGeoLoadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dxgeo_dialog_loading,null);
        mHintView = view.findViewById(R.id.tv_hint);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        show(null);
    }

    /**
     * super.show() must run first, because the first show triggers onCreate, which assigns
     * mHintView; setting the text before that would find the field null. A null or empty hint
     * falls back to the default text.
     */
    public void show(String hint){
        super.show();
        if(!TextUtils.isEmpty(hint)){
            mHintView.setText(hint);
        }else {
            mHintView.setText("加载中...");
        }
    }
}
