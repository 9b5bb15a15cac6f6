/*
 * ViewAnimator that shows one reading step at a time. setPanelAdapter must run first. It maps
 * steps by name, adds one child view per step in map order, and opens the adapter's first step.
 * toStep records the step being left, switches the displayed child and calls the new step's
 * onDisplay with the previous name. SaveState carries both names across recreation, and
 * onRestoreInstanceState replays them through toStep.
 */
package com.valvadex.dxreading.widget.panel.base

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ViewAnimator
import com.valvadex.dxreading.widget.panel.wh.MrPanelAdapter

/**
 * 阅读面板
 */
class MrReadingPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewAnimator(context, attrs) {
    private lateinit var adapter: IPanelAdapter
    private var preStepName: String? = null
    private var currentStep: MrReadingStep? = null
    /**
     * Both lateinit fields are set only by setPanelAdapter; toStep, panelAdapter and state
     * restore throw if it has not run.
     */
    private lateinit var stepMap: Map<String, MrReadingStep>

    override fun onSaveInstanceState(): Parcelable = SaveState(super.onSaveInstanceState()).also {
        it.preStepName = preStepName
        it.currentStepName = currentStep?.stepName
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Throws ClassCastException if the state did not come from onSaveInstanceState.
        state as SaveState
        super.onRestoreInstanceState(state.superState)
        // toStep takes the previous step from currentStep, so the saved one is put there first.
        currentStep = stepMap[state.preStepName]
        toStep(state.currentStepName, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // When this is off, GONE children are not measured. ViewAnimator makes hidden steps GONE,
        // so the panel's size follows the step on show.
        setMeasureAllChildren(false)
    }

    fun setPanelAdapter(adapter: MrPanelAdapter) {
        this.adapter = adapter
        setStepList(adapter.stepList)
        toStep(this.adapter.firstStep, true)
    }

    val panelAdapter: IPanelAdapter
        get() = this.adapter

    /**
     * Before any step is shown this gives the text "null", because toString on a null String?
     * returns that.
     */
    val currentStepName: String
        get() = currentStep?.stepName.toString()

    private fun setStepList(stepList: List<MrReadingStep>) {
        // associateBy keeps insertion order. If two steps share a name, only the last one is kept,
        // and the earlier one gets no view.
        stepMap = stepList.associateBy { it.stepName }
        removeAllViews()
        stepMap.values.forEach {
            addView(it.onCreateView())
        }
    }

    fun toStep(stepName: String?, firstStep: Boolean) {
        val step = stepMap.entries.firstOrNull { it.key == stepName }
            ?: throw IllegalStateException("无法跳转至步骤：$stepName")
        preStepName = currentStep?.stepName
        currentStep = step.value
        visibility = View.VISIBLE
        // The child index matches the entry index because setStepList added views in the same map
        // order. With steps A, B, C, moving to B shows child 1.
        displayedChild = stepMap.entries.indexOf(step)
        step.value.onDisplay(preStepName, firstStep)
    }

    class SaveState : View.BaseSavedState {
        var preStepName: String? = null
        var currentStepName: String? = null

        /**
         * Reads the names in the order writeToParcel wrote them: current first, then previous.
         */
        constructor(source: Parcel?) : super(source) {
            currentStepName = source?.readString()
            preStepName = source?.readString()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(currentStepName)
            parcel.writeString(preStepName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SaveState> {
            override fun createFromParcel(parcel: Parcel): SaveState = SaveState(parcel)

            override fun newArray(size: Int): Array<SaveState?> = arrayOfNulls(size)
        }
    }
}
