/*
 * Shows toasts through one shared Toast reference, cancelling the previous toast first while
 * mCancel is true. Every overload ends in the synchronized three-argument showToast. Passing
 * cancel to the two-argument form sets the flag for all later calls, not just that one.
 */
package com.valvadex.dxcommon.util

import android.content.Context
import android.widget.Toast
import com.valvadex.dxcommon.view.getContext

/**
 * 上一条消息是否可以即时被取消掉，
 */
private var mCancel = true

/**
 * Holds the last toast shown so that the next call can cancel it.
 */
private var mToast: Toast? = null

/**
 * 显示消息，默认这次消息会取消上一条消息
 */
fun showToast(msg: String?) {
    showToast(getContext(), msg)
}

/**
 * 显示消息，自定义这是否要取消这条消息
 */
fun showToast(msg: String?, cancel: Boolean) {
    mCancel = cancel
    showToast(getContext(), msg)
}

@JvmName("toast")
fun String?.showToast() = showToast(this)

@JvmName("toast")
fun String?.showToast(cancel: Boolean) = showToast(this, cancel)

@JvmName("toast")
fun Context.showToast(msg: String?) = showToast(this, msg)

fun showToast(context: Context?, msg: String?) {
    showToast(context, msg, Toast.LENGTH_SHORT)
}

fun showToast(context: Context, msgRes: Int) {
    showToast(context, context.getString(msgRes), Toast.LENGTH_SHORT)
}

fun showToast(context: Context, msgRes: Int, duration: Int) {
    showToast(context, context.getString(msgRes), duration)
}

@Synchronized fun showToast(context: Context?, msg: String?, duration: Int) {
    if (mCancel) {
        mToast?.cancel()
    }
    mToast = Toast.makeText(context, msg, duration)
    mToast?.show()
}
