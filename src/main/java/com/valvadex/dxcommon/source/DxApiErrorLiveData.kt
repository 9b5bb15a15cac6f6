package com.valvadex.dxcommon.source

import androidx.lifecycle.MutableLiveData

import com.valvadex.android.dxframeworkkt.data.source.DxEvent

/**
 * 功能： 接口请求异常
 */
object DxApiErrorLiveData :MutableLiveData<DxEvent<out Throwable>>()
