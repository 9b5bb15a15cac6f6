/*
 * Lets a subclass choose headers per request URL; intercept rebuilds each request with those
 * headers and passes it down the chain.
 */
package com.valvadex.android.dxframeworkkt.data.net

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头拦截器：把[getHeaderMap]返回的请求头加到每个请求上
 */
abstract class DxHeaderInterceptor : Interceptor {

    abstract fun getHeaderMap(url: HttpUrl): Map<String, String>

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // header() replaces any existing value of the same name rather than adding a second one.
        getHeaderMap(request.url).forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
