/*
 * Actions a reading panel raises to its host. IPanelAdapter exposes one as mLisenter.
 */
package com.valvadex.dxreading.widget.panel.base

interface OnFunctionLisenter {
    fun funChooseStatus()

    fun setCalculateResult(num: Int, replace: Boolean)
    fun clear()

    fun funConfirm()

    fun fucOcr()

    fun funTakePhoto()

    fun saveOrNext()
}
