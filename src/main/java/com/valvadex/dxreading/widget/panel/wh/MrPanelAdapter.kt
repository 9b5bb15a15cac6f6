/*
 * Supplies the panel with its ordered numeric steps and names the one that opens first. The
 * listener passed in receives every action those steps forward. The stepList getter builds new
 * step objects on every access.
 */
package com.valvadex.dxreading.widget.panel.wh

import android.app.Activity
import com.valvadex.dxreading.widget.panel.base.IPanelAdapter
import com.valvadex.dxreading.widget.panel.base.MrReadingPanel
import com.valvadex.dxreading.widget.panel.base.MrReadingStep
import com.valvadex.dxreading.widget.panel.base.OnFunctionLisenter

/*
各地面板步骤视图适配器
 */
class MrPanelAdapter(
    private val activity: Activity,
    private val mrPanel: MrReadingPanel,
    override var mLisenter: OnFunctionLisenter
) : IPanelAdapter {

    /**
     * The order here is the display order: the reading step comes first and the estimate step
     * second.
     */
    override val stepList: List<MrReadingStep>
        get() = listOf(
            //第一步 指度
            MrReadingNumStep(activity, mrPanel),
            //第二步 核量
            MrEstimateStep(activity, mrPanel)
        )

    /**
     * Must equal the stepName of a listed step, here MrReadingNumStep.
     */
    override val firstStep: String = MrConstant.STEP_READING_NUM

    override fun resetReading() {
        TODO("Not yet implemented")
    }

    override fun saveReading() {
        TODO("Not yet implemented")
    }
}
