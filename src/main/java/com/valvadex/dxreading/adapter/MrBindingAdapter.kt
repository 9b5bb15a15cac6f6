/*
 * Data binding adapters that map layout attributes onto an AXListItem's right-hand text, text
 * color and arrow rotation, and onto an ImageView's image and tint. Data binding picks between the
 * two right_text overloads by the type of the bound expression.
 */
package com.valvadex.dxreading.adapter

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.valvadex.dxcommon.widget.AXListItem

object MrBindingAdapter {

    @JvmStatic
    @BindingAdapter("app:right_text")
    fun AXListItem.setAXListItemRightText(text: String?) {
        // A null value shows a dash instead of an empty field.
        if (text == null) {
            this.setTvRightDesc("-")
        } else {
            this.setTvRightDesc(text)
        }
    }

    @JvmStatic
    @BindingAdapter("app:right_text")
    fun AXListItem.setAXListItemRightText(number: Number) {
        // Numbers are rendered with toString, so 12.5 shows as "12.5" and 3 as "3".
        this.setTvRightDesc(number.toString())
    }

    @JvmStatic
    @BindingAdapter("right_text_color")
    fun AXListItem.setAXListItemRightTextColor(textColorResId: Int) {
        this.setTvRightDescColor(textColorResId)
    }

    @JvmStatic
    @BindingAdapter("right_arrow_rotation")
    fun AXListItem.setAXListItemRightArrowRotation(rotation: Float) {
        this.setIvRightArrowRotation(rotation)
    }

    @JvmStatic
    @BindingAdapter("imgSrc")
    fun ImageView.setImageViewSrc(imgRes: Int){
        this.setImageResource(imgRes)
    }

    @JvmStatic
    @BindingAdapter("app:tint")
    fun ImageView.setImageTint(color: Int) {
        // setColorFilter with one color uses the SRC_ATOP mode, which tints the drawable's visible
        // pixels.
        this.setColorFilter(color)
    }
}
