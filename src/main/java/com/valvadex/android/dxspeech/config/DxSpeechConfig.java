/*
 * Holds speech-recognition settings as mutable statics that are read and written process-wide.
 * Alongside them are the string values they may take and source-only annotations that let lint
 * check arguments against those values.
 */
package com.valvadex.android.dxspeech.config;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DxSpeechConfig {
    // 语音识别语言
    public static String Language = DxSpeechConfig.LANGUAGE_MANDARIN;
    // 语音识别引擎
    public static String EngineType = DxSpeechConfig.ENGINE_CLOUD;

    /**
     * These are compile-time constants, so the forward references in the static initialisers above
     * already see their values, not null.
     */
    public static final String LANGUAGE_MANDARIN = "mandarin";//普通话
    public static final String LANGUAGE_CANTONESE = "cantonese";//粤语
    public static final String LANGUAGE_LMZ = "lmz";

    @StringDef({LANGUAGE_MANDARIN, LANGUAGE_CANTONESE, LANGUAGE_LMZ})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Language {
    }

    public static final String ENGINE_CLOUD = "cloud";//云端
    public static final String ENGINE_LOCAL = "local";//本地

    @StringDef({ENGINE_CLOUD, ENGINE_LOCAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EngineType {
    }


    public static String AppId = "appid=YOUR_APP_ID";
}
