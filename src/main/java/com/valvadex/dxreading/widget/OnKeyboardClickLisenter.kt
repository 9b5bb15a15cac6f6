/*
 * Keypad callbacks: digit presses arrive as SectorButtonEnum, plus photo, status, clear and next.
 */
package com.valvadex.dxreading.widget

interface OnKeyboardClickLisenter {

    fun numberClick(sectorButtonEnum: SectorButtonEnum)

    fun takePhoto()

    fun chooseStatus()

    fun clear()

    fun next()
}
