/*
 * Adds setters for the right-hand text's color and click listener and for the right arrow's
 * rotation. Each one looks up its child view by id from the base widget's layout on every call.
 */
package com.valvadex.dxcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvafen.comment_ui.R

/**
 * comment_ui 的 AXListItem，加上右侧文字颜色、右侧箭头旋转和右侧文字点击
 */
class AXListItem(context: Context, attrs: AttributeSet?) : com.dorvafen.comment_ui.widget.AXListItem(context, attrs) {

    /**
     * Takes a color value, not a color resource id.
     */
    fun setTvRightDescColor(color: Int) = findViewById<TextView>(R.id.tv_right_desc).setTextColor(color)

    fun setIvRightArrowRotation(rotation: Float) {
        // The rotation is in degrees around the view's pivot, so 180 points the arrow the other
        // way.
        findViewById<ImageView>(R.id.iv_right_arrow).rotation = rotation
    }

    fun setRightDescClick(listener: View.OnClickListener) = findViewById<TextView>(R.id.tv_right_desc).setOnClickListener(listener)
}
