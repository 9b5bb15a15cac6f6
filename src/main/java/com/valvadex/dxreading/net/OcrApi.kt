/*
 * Declares two suspend Retrofit POSTs: hwocr sends an HwOcrRequest, zkocr a multipart body.
 */
package com.valvadex.dxreading.net

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST

interface OcrApi {

    @POST("water-meter")
    suspend fun hwocr( @Body request: HwOcrRequest): OcrResultResponse

    @POST("recogWaterMeter")
    suspend fun zkocr( @Body request: MultipartBody): ZkOcrResponse

}
