/*
 * Callback for a fling gesture, reporting its direction as an integer.
 */
package com.valvadex.camerax.util

interface OnFlingListener {
    fun onFling(direction: Int)
}
