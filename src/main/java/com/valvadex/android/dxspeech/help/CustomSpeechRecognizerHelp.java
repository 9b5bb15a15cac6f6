/*
 * Specialises the recognizer helper with a number-only result and a centred volume popup. Results
 * go through NumberParse, and showVoiceView lazily builds one dialog holding an image view.
 * volumeChange swaps that image's background by level, and dismissVoiceView hides the popup.
 */
package com.valvadex.android.dxspeech.help;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvadex.android.dxspeech.R;
import com.valvadex.android.dxspeech.manager.DxSpeechRecognizerHelp;
import com.valvadex.android.dxspeech.module.DxRecognizeBean;
import com.valvadex.android.dxspeech.util.DxVoiceUtil;

public abstract class CustomSpeechRecognizerHelp extends DxSpeechRecognizerHelp {

    private Dialog mRecordDialog; //录音弹窗
    private View mView;

    public CustomSpeechRecognizerHelp(Context context) {
        super(context);
    }

    @Override
    public String parseSpeechResult(DxRecognizeBean recognize) {
        return NumberParse.getNumber(recognize);
    }

    @Override
    public void showVoiceView() {
        //设置录音弹窗
        if (mRecordDialog == null) {
            // Dialog and image are built once and reused across shows; mContext comes from the
            // parent helper.
            mView = new ImageView(mContext);
            mView.setBackgroundResource(R.mipmap.radio_0);//初始化图片
            mRecordDialog = new Dialog(mContext, R.style.like_toast_dialog_style);
            //界面放声音图片
            mRecordDialog.setContentView(mView, new ViewGroup.LayoutParams(DxVoiceUtil.dp2px(mContext, 50), DxVoiceUtil.dp2px(mContext, 60)));
            //声音弹窗的位置
            mRecordDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        }
        //如果当前没有显示录音弹窗，则显示
        if (!mRecordDialog.isShowing()) {
            // The isShowing guard lets repeated calls during one session reuse the dialog that is
            // already visible.
            mRecordDialog.show();
        }
    }

    @Override
    public void volumeChange(int volume) {
        // Integer division buckets the level: 0 to 3 give image 0, 13 gives image 3, and 24 to 27
        // give image 6. Anything from 28 up, or from -4 down, matches no case and leaves the image
        // unchanged.
        setRadio(volume / 4);
    }

    @Override
    public void dismissVoiceView() {
        // Does nothing if the popup was never created.
        if (mRecordDialog != null) {
            mRecordDialog.dismiss();
        }
    }


    /**
     * 设置音量大小对应的图片
     */
    private void setRadio(int radio) {
        // Until the first showVoiceView there is no view, so level changes are ignored.
        if (mView == null) {
            return;
        }
        switch (radio) {
            case 0:
                mView.setBackgroundResource(R.mipmap.radio_0);
                break;
            case 1:
                mView.setBackgroundResource(R.mipmap.radio_1);
                break;
            case 2:
                mView.setBackgroundResource(R.mipmap.radio_2);
                break;
            case 3:
                mView.setBackgroundResource(R.mipmap.radio_3);
                break;
            case 4:
                mView.setBackgroundResource(R.mipmap.radio_4);
                break;
            case 5:
                mView.setBackgroundResource(R.mipmap.radio_5);
                break;
            case 6:
                mView.setBackgroundResource(R.mipmap.radio_6);
                break;
        }

    }
}
