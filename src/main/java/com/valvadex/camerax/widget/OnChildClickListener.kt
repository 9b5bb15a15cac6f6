/*
 * Callback that ModelSelectView forwards to its scroller, given an integer position.
 */
package com.valvadex.camerax.widget

interface OnChildClickListener {
    fun childClick(pos: Int)
}
