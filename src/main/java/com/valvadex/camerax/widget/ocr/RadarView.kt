/*
 * Draws two rings, at 90% and 45% of the view's half-size, and, while running, a beam rotated by
 * the time since start(). Each running onDraw schedules another frame 40 ms later. This keeps the
 * sweep going with no animator. stop() clears the flag, so the next onDraw returns before the beam
 * and schedules no further frame.
 */
package com.valvadex.camerax.widget.ocr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Green radar shown while the meter is aimed at: rings with a beam sweeping round once every two
 * seconds between start() and stop().
 */
class RadarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mRunning = false
    private var mStartTime = 0L
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun start() {
        // Repeated start() calls keep the first start time, so the sweep does not jump back to
        // angle 0.
        if (mRunning) return
        mRunning = true
        mStartTime = SystemClock.uptimeMillis()
        invalidate()
    }

    fun stop() {
        mRunning = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // For a 200×100 view, cx is 100 and cy is 50, so r is 45 and the inner ring is 22.5.
        val r = min(cx, cy) * 0.9f
        canvas.drawCircle(cx, cy, r, mPaint)
        canvas.drawCircle(cx, cy, r / 2, mPaint)
        if (!mRunning) return
        // Elapsed 2500 ms gives 2500 % 2000 = 500, and 500 × 360 / 2000 = 90°.
        val angle = ((SystemClock.uptimeMillis() - mStartTime) % 2000) * 360f / 2000
        canvas.save()
        canvas.rotate(angle, cx, cy)
        canvas.drawLine(cx, cy, cx + r, cy, mPaint)
        canvas.restore()
        postInvalidateDelayed(FRAME)
    }

    companion object {
        private const val FRAME = 40L
    }
}
