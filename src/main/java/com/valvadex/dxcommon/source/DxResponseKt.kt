/*
 * Treats code 0 as success; otherwise getDataOrThrow throws DxApiException with the code and
 * message.
 */
@file:JvmName("DxResponseKt")

package com.valvadex.dxcommon.source

fun DxResponse<*>.isSucc(): Boolean {
    return code == 0
}

@Throws(DxApiException::class)
fun <T> DxResponse<T>.getDataOrThrow(): T {
    if (!isSucc()) {
        throw DxApiException(code, message)
    }
    return data
}
