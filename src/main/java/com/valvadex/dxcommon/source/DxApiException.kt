package com.valvadex.dxcommon.source

/**
 * 功能： 自定义接口异常
 */
data class DxApiException(val code: Int, override val message: String?) : java.lang.Exception(message)
