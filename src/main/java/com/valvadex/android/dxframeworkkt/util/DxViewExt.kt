/*
 * View and data-binding helpers: apply binding changes and flush them, attach click listeners that
 * ignore rapid repeats, and hide the soft keyboard.
 */
package com.valvadex.android.dxframeworkkt.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import com.valvadex.android.dxframeworkkt.widget.NoDoubleClickListener

fun <T : ViewDataBinding> T.executeAfter(block: (T.() -> Unit)) {
    block()
    // Runs the pending bindings right away, so the views show block's changes immediately rather
    // than on the next frame.
    executePendingBindings()
}


/**
 * 设置防抖动点击事件。如果希望几个控件一起设置，则先声明一个View.OnClickListener，然后再设置给view
 * @param duration 防抖动的间隔，默认1000ms，即1s点击间隔内不能连续点击
 * @param listener 中的返回值是view
 */
fun View.setNoDoubleClickListener(duration: Long = NoDoubleClickListener.MIN_CLICK_DELAY_TIME, listener: (view: View) -> Unit) {
    setOnClickListener(object : NoDoubleClickListener(duration) {
        override fun onNoDoubleClick(v: View?) {
            listener(v!!)
        }
    })
}

/**
 * 隐藏软键盘
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Has no effect while the view is detached, since windowToken is then null.
    imm.hideSoftInputFromWindow(windowToken, 0)
}
