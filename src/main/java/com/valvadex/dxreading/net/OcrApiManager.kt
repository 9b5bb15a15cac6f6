/*
 * Single shared DxApiManager typed to OcrApi, overriding only the OkHttp client setup.
 */
package com.valvadex.dxreading.net

import com.valvadex.android.dxframeworkkt.data.net.DxApiManager
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OcrApiManager : DxApiManager<OcrApi>("http://203.0.113.10:8088/", true) {

    override fun onOkHttpClientCreate(okHttpBuilder: OkHttpClient.Builder): OkHttpClient.Builder? {
        // Connecting may take 30 seconds and each read 10 seconds; the same builder is returned.
        okHttpBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(10, TimeUnit.SECONDS)
        return okHttpBuilder
    }
}
