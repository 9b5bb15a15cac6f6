/*
 * Ignores clicks within delayTime ms of the last accepted one and passes the rest to
 * onNoDoubleClick. With 1000, clicks at 0 ms and 500 ms give one call.
 */
package com.valvadex.android.dxframeworkkt.widget

import android.view.View

abstract class NoDoubleClickListener(private val delayTime: Long = MIN_CLICK_DELAY_TIME) :
    View.OnClickListener {

    companion object {
        const val MIN_CLICK_DELAY_TIME = 1000L
    }

    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict, so a click exactly delayTime later is also dropped.
        if ((currentTime - lastClickTime) > delayTime) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }
    }

    protected abstract fun onNoDoubleClick(v: View?)
}
