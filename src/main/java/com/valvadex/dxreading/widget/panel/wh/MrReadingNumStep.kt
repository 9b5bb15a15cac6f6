package com.valvadex.dxreading.widget.panel.wh

import android.app.Activity
import com.valvadex.dxreading.widget.panel.base.MrReadingPanel

/*
默认选中的步骤
 */
class MrReadingNumStep(private val context: Activity, mrPanel: MrReadingPanel) :
    MrBaseNumStep(context,mrPanel){

    /**
     * Matches firstStep in MrPanelAdapter, so this step opens first.
     */
    override val stepName: String
        get() = MrConstant.STEP_READING_NUM


}
