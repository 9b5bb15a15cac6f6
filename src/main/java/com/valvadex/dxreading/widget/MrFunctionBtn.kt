/*
 * Mutable data holder pairing a button name with two integer values.
 */
package com.valvadex.dxreading.widget

data class MrFunctionBtn(
    var btnName: String,
    var btnId: Int,
    var btnDrawable: Int
)
