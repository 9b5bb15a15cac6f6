/*
 * Wraps the water_meter string nested under an OCR result's confidence.
 */
package com.valvadex.dxreading.net

data class Confidence(val water_meter: String)
