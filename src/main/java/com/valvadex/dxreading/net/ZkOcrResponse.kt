package com.valvadex.dxreading.net

/**
 * Reply of recogWaterMeter: the digits read from the dial and the recognition score (0..1).
 */
data class ZkOcrResponse(val result: String, val score: Double)
