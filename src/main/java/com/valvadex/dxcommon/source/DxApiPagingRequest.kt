package com.valvadex.dxcommon.source

/**
 * 功能： 自定义接口分页请求
 */
data class DxApiPagingRequest(
    val pageSize: Int,
    val pageIndex: Int,
    val orderBy: String = "",
    val filterBy: String = ""
) {
}
