/*
 * Pairs request parameters with the LoadType they are loaded under; toString prints both.
 */
package com.valvadex.android.dxframeworkkt.data.paging

/**
 * 描述: 翻页请求参数
 **/

data class PageRequest<RequestType>(val params: RequestType, val loadType: LoadType) {
    override fun toString(): String {
        return "PageRequest(params=$params, loadType=$loadType)"
    }
}
