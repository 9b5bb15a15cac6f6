/*
 * Base for one page of the panel. onCreateView runs when the panel's adapter is set, and onDisplay
 * runs on every toStep to it.
 */
package com.valvadex.dxreading.widget.panel.base

import android.view.View

abstract class MrReadingStep {
    val mrPanel: MrReadingPanel

    constructor(mrPanel: MrReadingPanel) {
        this.mrPanel = mrPanel
    }

    abstract fun onCreateView(): View
    abstract fun onDisplay(preStepName: String?, firstStep: Boolean)

    abstract val stepName: String
}
