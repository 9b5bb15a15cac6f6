package com.valvadex.camerax.util

/**
 * 摇晃触发开关闪光灯的最小值，X、Y、Z任一方向的加速度超过该值才会触发开关灯光
 */
const val SHAKE_MIN_SPEED = 15
