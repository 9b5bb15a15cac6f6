/*
 * Adapts the framework paging base class to the DxPagingResponse envelope. Each page is unwrapped
 * through getDataOrThrow. The next request raises pageIndex only while pages come back full. Any
 * load error is published to the shared DxApiErrorLiveData.
 */
package com.valvadex.dxcommon.source

import com.valvadex.android.dxframeworkkt.data.paging.DxAbsPagingSource
import com.valvadex.android.dxframeworkkt.data.paging.PageRequest
import com.valvadex.android.dxframeworkkt.data.source.DxEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 功能： 接口实现分页
 */
abstract class DxApiPagingSource<T>(
    scope: CoroutineScope,
    initRequest: DxApiPagingRequest,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : DxAbsPagingSource<DxApiPagingRequest, DxPagingResponse<T>, T>(scope, initRequest, dispatcher) {
    /**
     * 处理返回的结果
     * @param response 原始返回的结果
     */
    override fun processResponse(response: DxPagingResponse<T>): List<T> {
        // A non-zero code throws DxApiException, while a null payload or a null list yields an
        // empty page.
        return response.getDataOrThrow()?.data ?: arrayListOf()
    }

    /**
     * 获取下一分页页码
     * @param currentRequest 当前请求的参数
     * @param response 当前页返回的原始数据
     * @param pageData 当前页返回的实际数据
     */
    override fun getNextRequest(
        currentRequest: PageRequest<DxApiPagingRequest>,
        response: DxPagingResponse<T>,
        pageData: List<T>
    ): DxApiPagingRequest? {
        val param = currentRequest.params
        // A full page may mean more data: with pageSize 20, a page of 20 items requests
        // pageIndex+1, and a page of 13 ends paging. An exact multiple costs one extra request
        // that returns 0 items.
        return if (pageData.size == param.pageSize) {
            param.nextParam()
        } else {
            null
        }
    }

    /**
     * 加载失败回调
     */
    override fun onLoadError(cause: Throwable, errorMsg: String) {
        DxApiErrorLiveData.postValue(DxEvent(cause))
    }
}
