/*
 * Contract MrReadingPanel relies on: the steps to build, the first step's name, reset and save,
 * and a function listener.
 */
package com.valvadex.dxreading.widget.panel.base

interface IPanelAdapter {
    val firstStep: String
    val stepList: List<MrReadingStep>
    fun resetReading()
    var mLisenter: OnFunctionLisenter
    fun saveReading()
}
