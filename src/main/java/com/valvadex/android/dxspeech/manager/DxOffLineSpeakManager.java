package com.valvadex.android.dxspeech.manager;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.valvadex.android.dxspeech.config.DxSpeechConfig;
import com.valvadex.android.dxspeech.config.DxVoiceConfig;

import java.util.Locale;

/**
 * 离线播报: speaks text through the host's TextToSpeech, with the digits 0-9 bound to the local
 * clips of DxVoiceConfig, so a keypad digit is played from its clip.
 */
public class DxOffLineSpeakManager {
    private static DxOffLineSpeakManager mInstant;
    private final TextToSpeech mTts;
    private boolean mReady;
    private String mPending;//初始化完成前要播报的文字

    private DxOffLineSpeakManager(Context context) {
        final String packageName = context.getPackageName();
        mTts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    return;
                }
                mTts.setLanguage(DxSpeechConfig.LANGUAGE_CANTONESE.equals(DxSpeechConfig.Language) ? Locale.TRADITIONAL_CHINESE : Locale.SIMPLIFIED_CHINESE);
                int[] keys = {DxVoiceConfig.KEY_0, DxVoiceConfig.KEY_1, DxVoiceConfig.KEY_2, DxVoiceConfig.KEY_3, DxVoiceConfig.KEY_4,
                        DxVoiceConfig.KEY_5, DxVoiceConfig.KEY_6, DxVoiceConfig.KEY_7, DxVoiceConfig.KEY_8, DxVoiceConfig.KEY_9};
                for (int i = 0; i < keys.length; i++) {
                    mTts.addSpeech(String.valueOf(i), packageName, keys[i]);
                }
                mReady = true;
                if (mPending != null) {
                    startSpeaking(mPending);
                    mPending = null;
                }
            }
        });
    }

    public static DxOffLineSpeakManager getInstant(Context context) {
        if (mInstant == null) {
            mInstant = new DxOffLineSpeakManager(context.getApplicationContext());
        }
        return mInstant;
    }

    /**
     * Stops what is playing and speaks the text, one character at a time so each digit plays its clip.
     */
    public void startSpeaking(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        if (!mReady) {
            mPending = text;
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            mTts.speak(String.valueOf(text.charAt(i)), i == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, "dx_speak_" + i);
        }
    }
}
