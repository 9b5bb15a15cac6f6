/*
 * Draws concentric progress rings, one per model with the first outermost, and can sweep them in
 * from empty. Setting models redraws at once. animateProgress runs a value from 0 to 1 over 800
 * ms, and each step scales every arc's sweep and redraws.
 */
package com.valvadex.dxreading.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Stacked progress arcs: each model is one ring (outermost first), a full ring in bgColor under an
 * arc of progress percent (0-100) in color. animateProgress() sweeps the arcs to their progress.
 */
class DxArcProgressStackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    class Model(var title: String, var progress: Float, var bgColor: Int, var color: Int)

    var models: List<Model> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    // Share of each model's progress drawn now (0..1), driven by animateProgress.
    private var fraction = 1f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    fun animateProgress() {
        // Cancelling first keeps two animators from writing fraction in turn.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (models.isEmpty()) return
        // The rings fit the smaller padded side, so they stay round in a non-square view.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        // The stroke shrinks as models are added. With size 400 and 2 models it is 20, so the
        // radii are 190 and 160, and the 1.5-stroke step leaves a 10-pixel gap between the rings.
        val stroke = size / 10 / models.size
        paint.strokeWidth = stroke
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        models.forEachIndexed { i, model ->
            val r = size / 2 - stroke / 2 - i * stroke * 1.5f
            oval.set(cx - r, cy - r, cx + r, cy + r)
            paint.color = model.bgColor
            canvas.drawArc(oval, 0f, 360f, false, paint)
            paint.color = model.color
            // Progress is clamped to 0–100 and the arc starts at the top (-90 degrees). Progress
            // 75 sweeps 270 degrees at fraction 1 and 135 degrees at fraction 0.5.
            val sweep = model.progress.coerceIn(0f, 100f) / 100f * 360f * fraction
            canvas.drawArc(oval, -90f, sweep, false, paint)
        }
    }
}
