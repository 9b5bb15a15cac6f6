/*
 * Nested words_result of an hwocr reply, pairing water_meter with its Confidence.
 */
package com.valvadex.dxreading.net

data class WordsResult(val confidence: Confidence, val water_meter: String)
