/*
 * A numeric step that reuses the base keyboard view and is labeled with the estimate step name.
 */
package com.valvadex.dxreading.widget.panel.wh

import android.app.Activity
import com.valvadex.dxreading.widget.panel.base.MrReadingPanel

class MrEstimateStep(val context: Activity, mrPanel: MrReadingPanel) :
    MrBaseNumStep(context, mrPanel) {
    override val stepName: String = MrConstant.STEP_ESTIMATE_NUM


}
