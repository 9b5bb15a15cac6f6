/*
 * setState(1–3) stores the state and redraws. Entering state 2 also marks when the sweep began.
 * onDraw colours all eight corner strokes by state, so any state other than 2 or 3 is white. Only
 * state 2 draws the sweep line and reschedules itself every 40 ms. Switching to another state ends
 * the loop at the next frame.
 */
package com.valvadex.camerax.widget.ocr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * Frame over the meter photo. State 1 (take photo): white corners; 2 (scanning): red corners with a
 * red line sweeping down the photo; 3 (success): green corners.
 */
class ScanRadarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mState = 1
    private var mStartTime = 0L
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    fun setState(state: Int) {
        // The time is set only on entering state 2, so calling setState(2) again keeps the line's
        // position.
        if (state == 2 && mState != 2) mStartTime = SystemClock.uptimeMillis()
        mState = state
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.color = when (mState) {
            2 -> Color.RED
            3 -> Color.GREEN
            else -> Color.WHITE
        }
        val w = width.toFloat()
        val h = height.toFloat()
        // Each corner arm is a sixth of the shorter side: a 300×600 view gives arms 50 long.
        val c = minOf(w, h) / 6
        canvas.drawLines(floatArrayOf(
            0f, 0f, c, 0f, 0f, 0f, 0f, c,
            w, 0f, w - c, 0f, w, 0f, w, c,
            0f, h, c, h, 0f, h, 0f, h - c,
            w, h, w - c, h, w, h, w, h - c), mPaint)
        if (mState == 2) {
            // The line moves top to bottom every 1500 ms: 750 ms in, y is h / 2, and at 1500 it
            // wraps to 0.
            val y = ((SystemClock.uptimeMillis() - mStartTime) % 1500) * h / 1500
            canvas.drawLine(0f, y, w, y, mPaint)
            postInvalidateDelayed(40)
        }
    }
}
