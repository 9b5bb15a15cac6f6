/*
 * Base for data sources whose endpoints return the payload directly, without a result code.
 * doRequest passes doDxRequest's result through unchanged, so only thrown exceptions signal
 * failure.
 */
package com.valvadex.dxcommon.source

import com.valvadex.android.dxframeworkkt.data.source.DxAbsSource
import com.valvadex.android.dxframeworkkt.data.source.DxEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 功能： 自定义无返回码数据
 */
abstract class DxSimpleSource<R : Any, T : Any>(
    coroutineScope: CoroutineScope,
    initParams: R? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : DxAbsSource<R, T>(coroutineScope, initParams, dispatcher) {
    abstract suspend fun doDxRequest(param: R): T

    override suspend fun doRequest(param: R): T {
        return doDxRequest(param)
    }

    /**
     * Shares DxApiErrorLiveData with the API sources, so one observer sees errors from both.
     */
    override fun onLoadError(throwable: Throwable, msg: String) {
        DxApiErrorLiveData.postValue(DxEvent(throwable))
    }
}
