/*
 * Base for data sources whose endpoints return a DxResponse envelope. Subclasses implement
 * doDxRequest, and doRequest unwraps it, so only code 0 yields data.
 */
package com.valvadex.dxcommon.source

import com.valvadex.android.dxframeworkkt.data.source.DxAbsSource
import com.valvadex.android.dxframeworkkt.data.source.DxEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 功能： 接口请求数据
 */
abstract class DxApiSource<R : Any, T : Any>(
    coroutineScope: CoroutineScope,
    initParams: R? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : DxAbsSource<R, T>(coroutineScope, initParams, dispatcher) {
    abstract suspend fun doDxRequest(param: R): DxResponse<T>

    override suspend fun doRequest(param: R): T {
        return doDxRequest(param).getDataOrThrow()
    }

    override fun onLoadError(throwable: Throwable, msg: String) {
        // postValue may be called off the main thread, and observers get only the latest of
        // quickly repeated posts.
        DxApiErrorLiveData.postValue(DxEvent(throwable))
    }
}
