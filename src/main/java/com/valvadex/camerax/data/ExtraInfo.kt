/*
 * Mutable camera options with defaults, serializable so the whole set can be stored or passed as
 * one object.
 */
package com.valvadex.camerax.data

import com.valvadex.camerax.util.TYPE_NONE
import java.io.Serializable

class ExtraInfo: Serializable {
    var selectModel = TYPE_NONE
    var defaultPos = 0
    var isFlash: Boolean = false
    var videoModel:Boolean = false
    var takeModel = false
    var videoDuration = 0
    var filePath:String = ""
    var marker:String = ""
    var maxNum = 0
    var ocrModel = false
}
