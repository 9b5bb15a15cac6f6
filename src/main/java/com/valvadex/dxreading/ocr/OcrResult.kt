/*
 * Mutable holder for one recognition outcome: reading text, failure reason, flag, image file.
 */
package com.valvadex.dxreading.ocr

import java.io.File

class OcrResult {
    var readingNum: String = ""//读表指数
    var message: String = ""//识别失败原因
    var success: Boolean = false
    var ocrFile: File? = null
}
