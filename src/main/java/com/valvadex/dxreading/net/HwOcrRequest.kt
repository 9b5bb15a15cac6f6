package com.valvadex.dxreading.net

/**
 * Body of the water-meter OCR request: the photo as a Base64 string.
 */
data class HwOcrRequest(val image: String)
