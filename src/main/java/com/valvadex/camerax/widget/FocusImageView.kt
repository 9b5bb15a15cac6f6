package com.valvadex.camerax.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

/**
 * Focus indicator: a square frame centred on the tapped point, white while focusing, green on
 * success and red on failure, hidden shortly after. onFocusSuccess and onFocusFailed may be called
 * from any thread.
 */
class FocusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val mHide = Runnable { visibility = INVISIBLE }

    init {
        visibility = INVISIBLE
    }

    fun startFocus(point: Point) {
        translationX = point.x - width / 2f
        translationY = point.y - height / 2f
        show(Color.WHITE, FOCUS_TIMEOUT)
    }

    fun onFocusSuccess() {
        post { show(Color.GREEN, SHOW_RESULT) }
    }

    fun onFocusFailed() {
        post { show(Color.RED, SHOW_RESULT) }
    }

    private fun show(color: Int, hideAfter: Long) {
        mPaint.color = color
        visibility = VISIBLE
        invalidate()
        removeCallbacks(mHide)
        postDelayed(mHide, hideAfter)
    }

    override fun onDraw(canvas: Canvas) {
        val s = mPaint.strokeWidth / 2
        canvas.drawRect(s, s, width - s, height - s, mPaint)
    }

    companion object {
        private const val FOCUS_TIMEOUT = 3000L
        private const val SHOW_RESULT = 1000L
    }
}
