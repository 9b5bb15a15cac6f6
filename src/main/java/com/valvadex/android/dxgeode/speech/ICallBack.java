package com.valvadex.android.dxgeode.speech;

//语音接口回调参数接口
public interface ICallBack {

    /**
     * 当语音播放完成时调用该方法
     */
    void onCompleted(int requestId);

}
