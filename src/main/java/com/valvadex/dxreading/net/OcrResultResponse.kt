/*
 * Parsed reply of OcrApi.hwocr, wrapping erno, msg and words_result.
 */
package com.valvadex.dxreading.net

data class OcrResultResponse(val erno: String, val msg: String, val words_result: WordsResult)
