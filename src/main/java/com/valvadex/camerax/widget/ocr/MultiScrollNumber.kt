package com.valvadex.camerax.widget.ocr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

/**
 * A row of digits that roll from one number to another, like a meter's counter. The number is shown
 * at least as many digits wide as setDefaultNumber asked, with leading zeros.
 */
class MultiScrollNumber @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mTextColors = intArrayOf()
    private var mTextSize = 14
    private var mVelocity = 15
    private var mDigits = 1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Colour resource ids, one for each digit from the left; the last one serves the rest. */
    fun setTextColors(colors: IntArray) {
        mTextColors = colors
        restyle()
    }

    /** Text size in sp. */
    fun setTextSize(size: Int) {
        mTextSize = size
        restyle()
    }

    /** How fast the digits roll: a larger value rolls faster. */
    fun setScrollVelocity(velocity: Int) {
        mVelocity = velocity
    }

    /** Shows number (blank places where it has no digit) in a row of digits places. */
    fun setDefaultNumber(number: String, digits: Int) {
        mDigits = maxOf(1, digits)
        val text = number.padStart(mDigits, ' ')
        rebuild(text.length)
        text.forEachIndexed { i, ch -> (getChildAt(i) as ScrollNumber).show(ch) }
    }

    /** Rolls each digit from its value in from to its value in to. */
    fun setNumber(from: Int, to: Int) {
        val width = maxOf(mDigits, from.toString().length, to.toString().length)
        val a = from.toString().padStart(width, '0')
        val b = to.toString().padStart(width, '0')
        rebuild(width)
        for (i in 0 until width) {
            (getChildAt(i) as ScrollNumber).roll(a[i] - '0', b[i] - '0', mVelocity)
        }
        contentDescription = b
    }

    private fun rebuild(count: Int) {
        if (childCount == count) return
        removeAllViews()
        repeat(count) { addView(ScrollNumber(context)) }
        restyle()
    }

    private fun restyle() {
        for (i in 0 until childCount) {
            val color = if (mTextColors.isEmpty()) Color.BLACK
            else ContextCompat.getColor(context, mTextColors[minOf(i, mTextColors.size - 1)])
            (getChildAt(i) as ScrollNumber).style(color,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize.toFloat(), resources.displayMetrics))
        }
    }

    /** One digit place; while rolling it draws the digit leaving upwards and the next coming in. */
    private class ScrollNumber(context: Context) : View(context) {
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        private var mChar = ' '
        private var mTarget = 0
        private var mOffset = 0f
        private var mStep = 0f

        fun style(color: Int, size: Float) {
            mPaint.color = color
            mPaint.textSize = size
            requestLayout()
            invalidate()
        }

        fun show(ch: Char) {
            mChar = ch
            mStep = 0f
            invalidate()
        }

        fun roll(from: Int, to: Int, velocity: Int) {
            mChar = '0' + from
            mTarget = to
            mOffset = 0f
            mStep = if (from == to) 0f else velocity / 100f
            invalidate()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val w = mPaint.measureText("0") * 1.2f
            val h = mPaint.fontSpacing
            setMeasuredDimension(w.toInt() + 1, h.toInt() + 1)
        }

        override fun onDraw(canvas: Canvas) {
            val h = height.toFloat()
            val base = h / 2 - (mPaint.descent() + mPaint.ascent()) / 2
            val x = width / 2f
            canvas.drawText(mChar.toString(), x, base - mOffset * h, mPaint)
            if (mStep == 0f) return
            canvas.drawText(('0' + (mChar - '0' + 1) % 10).toString(), x, base + (1 - mOffset) * h, mPaint)
            mOffset += mStep
            if (mOffset >= 1f) {
                mOffset = 0f
                mChar = '0' + (mChar - '0' + 1) % 10
                if (mChar - '0' == mTarget) mStep = 0f
            }
            postInvalidateDelayed(16)
        }
    }
}
