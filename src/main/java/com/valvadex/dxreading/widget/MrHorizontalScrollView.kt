/*
 * Horizontally scrolling row of icon-and-label buttons. The constructor hides both scroll bars and
 * adds a single LinearLayoutCompat child. Each setFunctionButton call empties that row, adds one
 * centered TextView per MrFunctionBtn with the drawable above the text, and sends taps to the
 * given OnHorViewListener as the button's view id.
 */
package com.valvadex.dxreading.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat

class MrHorizontalScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {


    private var mLinearLayoutCompat: LinearLayoutCompat? = null
    private val params: LinearLayoutCompat.LayoutParams

    init {
        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
        mLinearLayoutCompat = LinearLayoutCompat(context)
        // A quarter of the screen width: a 1080 px display gives 270 px per button. This one
        // params object is shared by every button added later.
        val width = context.resources.displayMetrics.widthPixels / 4
        params = LinearLayoutCompat.LayoutParams(width, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
        addView(mLinearLayoutCompat)
    }

    fun setFunctionButton(btns: List<MrFunctionBtn>, lisenter: OnHorViewListener) {
        this.mLinearLayoutCompat?.removeAllViews()

        // With three buttons or fewer everything fits, so swallow touches to disable scrolling
        if (btns.size <= 3) {
            this.setOnTouchListener { _, _ -> true }
        } else {
            // Clearing the listener brings back normal scrolling when a later call passes more
            // than three buttons.
            this.setOnTouchListener(null)
        }

        btns.forEach {
            val view = TextView(this.context)

            val drawable = view.getContext().resources.getDrawable(it.btnDrawable)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            view.setCompoundDrawables(null, drawable, null, null)

            view.gravity = Gravity.CENTER
            view.text = it.btnName
            // The click handler passes this id back, so buttons need distinct btnId values for the
            // listener to tell them apart.
            view.id = it.btnId
            view.setPadding(16, 20, 16, 16)
            view.setOnClickListener {
                lisenter.horViewClick(view.id)
            }
            this.mLinearLayoutCompat?.addView(view, params)
        }

    }

}
