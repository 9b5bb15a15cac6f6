/*
 * Callback that MrHorizontalScrollView uses to report the id of a tapped button.
 */
package com.valvadex.dxreading.widget

interface OnHorViewListener {
    fun horViewClick(id:Int)
}
