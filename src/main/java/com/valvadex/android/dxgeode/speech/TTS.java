/*
 * Contract for a speech engine: init sets synthesis parameters, playText speaks, destroy releases
 * resources, and ICallBack reports completion.
 */
package com.valvadex.android.dxgeode.speech;

public interface TTS {

    /**
     * 初始化语音合成参数
     */
    void init();

    /**
     * 播放语音文本内容
     */
    void playText(String text);

    /**
     * 释放语音资源
     */
    void destroy();

    /**
     * 获取播放状态
     */
    boolean isPlaying();

    /**
     * 设置播放回调参数
     */
    void setCallback(ICallBack cb);

    void stopSpeak();
}
