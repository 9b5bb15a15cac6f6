/*
 * Callback receiving a rotation in degrees around a focus point.
 */
package com.valvadex.camerax.widget

interface OnRotateListener {
    fun onRotate(degrees: Float, focusX: Float, focusY: Float)
}
