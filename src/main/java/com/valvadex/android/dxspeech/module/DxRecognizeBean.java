/*
 * Holds the text one recognition session produced; DxSpeechRecognizerHelp passes null when the
 * recogniser returned no results.
 */
package com.valvadex.android.dxspeech.module;

/**
 * 语音识别结果
 */
public class DxRecognizeBean {
    private String voiceString;//识别出的文字

    public DxRecognizeBean(String voiceString) {
        this.voiceString = voiceString;
    }

    public String getVoiceString() {
        return voiceString;
    }
}
