/*
 * Wraps AXWheelView so callers pass plain strings and read or set the selection by list index.
 */
package com.valvadex.dxcommon.widget

import android.content.Context
import android.util.AttributeSet
import com.dorvafen.comment_ui.view.AXWheelView

/**
 * 文字滚轮：AXWheelView 的字符串列表形式，selectedIndex 为列表下标
 */
class WheelView(context: Context, attrs: AttributeSet?) : AXWheelView(context, attrs) {

    fun setItems(items: List<String>) {
        // Example: ["A", "B"] becomes [{"lable": "A"}, {"lable": "B"}] before being passed on.
        setmItemList(items.map { mapOf("lable" to it) })
    }

    var selectedIndex: Int
        get() = seletedIndex
        set(index) = setSelection(index)
}
