/*
 * Step names shared by steps and adapters; an adapter's firstStep must exactly match some step's
 * stepName.
 */
package com.valvadex.dxreading.widget.panel.wh

object MrConstant {
    const val STEP_READING_NUM = "指度"
    const val STEP_ESTIMATE_NUM = "核量"
    const val STEP_FUNC = "功能"
    const val STEP_CALCULATE_NUM = "算量指度"
    const val STEP_FORCE_PHOTO = "强拍"
    const val STEP_OVERRANGE_REASON = "水量\n异常"
}
