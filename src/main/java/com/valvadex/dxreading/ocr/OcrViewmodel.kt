/*
 * Runs meter-reading OCR on a photo file through one of two remote endpoints and reports the
 * outcome through ocrLivedata. Each send method launches a coroutine in viewModelScope, builds a
 * fresh OcrResult carrying the file, and fills in either success with readingNum or a failure
 * message. It then posts that result once, whether the call succeeded, was rejected or threw.
 */
package com.valvadex.dxreading.ocr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvishew.xlog.XLog
import com.valvadex.camerax.util.BitmapUtil
import com.valvadex.dxcommon.util.TextUtil
import com.valvadex.dxreading.net.HwOcrRequest
import com.valvadex.dxreading.net.OcrApiManager

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class OcrViewmodel : ViewModel() {
    /**
     * Holds only the latest result, so an observer that is inactive while two requests finish
     * receives only the later one.
     */
    var ocrLivedata = MutableLiveData<OcrResult>()

    fun sendHwOcrRequest(file: File) {
        viewModelScope.launch {
            val ocrResult = OcrResult()
            ocrResult.ocrFile = file
            try {
                // The image goes out Base64-encoded inside HwOcrRequest; because the suspending
                // call sits inside try, network or parsing failures become a message instead of
                // crashing the coroutine.
                val response =
                        OcrApiManager.getApi().hwocr(HwOcrRequest(BitmapUtil.imgToBase64(file)))
                //code==100说明成功
                if (response.erno == OcrErorCode.CODE100.code) {
                    // Success needs both the matching erno and a meter confidence of at least
                    // 0.90, e.g. 0.95 passes while 0.89 yields the low-confidence message.
                    if (response.words_result.confidence.water_meter.toDouble() >= 0.90) {
                        //识别成功
                        ocrResult.success = true
                        ocrResult.readingNum = response.words_result.water_meter
                    } else {
                        //识别失败
                        ocrResult.message = "水表识别的置信度低，请重新识别"
                    }
                } else {
                    //识别失败
                    //根据code返回error对应的msg
                    for (err in OcrErorCode.values()) {
                        if (response.erno == err.code) {
                            ocrResult.message = err.message
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                // When the exception carries no message, calling toString on null gives the text
                // "null".
                ocrResult.message = e.message.toString()
            }
            // viewModelScope dispatches on the main thread, so value can be assigned directly here
            // instead of using postValue.
            ocrLivedata.value = ocrResult
        }
    }

    fun sendZkOcrRequest(file: File) {
        viewModelScope.launch {
            val ocrResult = OcrResult()
            ocrResult.ocrFile = file
            try {
                // Same flow as sendHwOcrRequest, but the image is uploaded as a multipart form and
                // the reading comes back as text with a separate score.
                val response = OcrApiManager.getApi().zkocr(getZkOcrBody(file))
                val intResult = TextUtil.parseInt(response.result,-1)
                val score= response.score
                response.result.length

                // Accepts only a parsed, non-negative reading with a score of at least 0.9, so a
                // result parsed as -1 or a score of 0.85 both count as failure.
                if (intResult!=null && intResult >=0 && score>=0.9) {
                    //识别成功
                    ocrResult.success = true
                    ocrResult.readingNum=intResult.toString()
                    XLog.d("中科接口调用成功，识别结果："+intResult)
                } else {
                    //识别失败
                    ocrResult.message = "识别失败，请重新识别！"
                }
            } catch (e: Exception) {
                ocrResult.message = e.message.toString()
            }
            ocrLivedata.value = ocrResult
        }
    }

    private fun getZkOcrBody(imageFile: File): MultipartBody {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // The whole file becomes the body of the "file" part; the type, appId and preValue fields
        // are sent as fixed strings.
        val body = imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        builder.addFormDataPart("file", imageFile.name, body)
                .addFormDataPart("type", "0")
                .addFormDataPart("appId", "android")
                .addFormDataPart("preValue", "0.97")
        return builder.build()

    }
}
