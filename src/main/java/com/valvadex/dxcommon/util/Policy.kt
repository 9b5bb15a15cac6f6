/*
 * Shows a privacy-policy dialog whose message has its 《隐私政策》 text turned into a colored link, and
 * reports the user's choice to a RuleListener.
 */
package com.valvadex.dxcommon.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.valvadex.dxcommon.manager.AppUserManager

/**
 * 隐私政策弹窗：已同意过（AppUserManager.Policy）则不再弹出
 */
object Policy {
    private const val LINK = "《隐私政策》"

    fun showRuleDialog(context: Context, title: String, content: String, @ColorRes color: Int, listener: RuleListener) {
        // Returns without showing anything when AppUserManager.Policy is true. This code never
        // sets that flag itself.
        if (AppUserManager.Policy) return
        val text = SpannableString(content)
        val start = content.indexOf(LINK)
        // Only the first occurrence is linked, and a message without the marker shows as plain
        // text. Example: for "Read 《隐私政策》", start is 5 and the span covers 5 to 11.
        if (start >= 0) {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.oneClick()

                override fun updateDrawState(ds: TextPaint) {
                    // Only the text color is set, taken from the color resource passed in.
                    ds.color = ContextCompat.getColor(context, color)
                }
            }, start, start + LINK.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> listener.rule(true) }
            .setNegativeButton("不同意") { _, _ -> listener.rule(false) }
            .show()
        // The message view exists only after show(). LinkMovementMethod makes it pass taps to the
        // span, and if the view is not found the link stays inert.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    interface RuleListener {
        /**
         * 同意或不同意
         */
        fun rule(agree: Boolean)

        /**
         * 点击《隐私政策》
         */
        fun oneClick()
    }
}
