/*
 * Carries a result code, an optional message and a payload; code 0 means success.
 */
package com.valvadex.dxcommon.source

/**
 * 功能： 自定义返回结果
 */
open class DxResponse<out T>(val code: Int, val message: String?, val data: T) {
    override fun toString(): String {
        return "DxResponse(message=$message, code=$code, data=$data)"
    }
}
