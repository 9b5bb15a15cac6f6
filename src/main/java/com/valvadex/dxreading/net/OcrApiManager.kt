package com.valvadex.dxreading.net

import com.valvadex.android.dxframeworkkt.data.net.DxApiManager
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The system property "mr.ocr.url" points OCR at another server (e.g. the stand-in on 127.0.0.1).
 */
object OcrApiManager : DxApiManager<OcrApi>(System.getProperty("mr.ocr.url") ?: "http://203.0.113.10:8088/", true) {

    override fun onOkHttpClientCreate(okHttpBuilder: OkHttpClient.Builder): OkHttpClient.Builder? {
        okHttpBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(10, TimeUnit.SECONDS)
        return okHttpBuilder
    }
}
