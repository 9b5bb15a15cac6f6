/*
 * Data Binding adapters for toolbars and text views. JvmStatic on each method lets generated
 * binding classes call them statically. Null or empty values are shown as a placeholder, by
 * default "-", instead of blank text.
 */
package com.valvadex.dxcommon.adapter

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import androidx.navigation.findNavController
import com.valvadex.android.dxframeworkkt.util.hideKeyboard
import com.valvadex.dxcommon.R
import com.valvadex.dxcommon.util.TextUtil
import com.valvadex.dxcommon.util.TimeUtil
import kotlin.jvm.JvmStatic

object BaseBindingAdapter {

    /**
     * With up true, shows a back arrow whose click navigates up from the toolbar's NavController
     * and then hides the keyboard; with false, removes the icon.
     */
    @JvmStatic
    @BindingAdapter("navigateUp")
    fun navigateUp(toolbar: Toolbar, up: Boolean) {
        with(toolbar) {
            if (up) {
                setNavigationIcon(R.drawable.ic_arrow_back_24)
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                    //屏幕软键盘
                    hideKeyboard()
                }
            } else {
                setNavigationIcon(null)
            }
        }
    }

    /**
     * Empty handling is left to TextUtil.emptyPlaceholder.
     */
    @JvmStatic
    @BindingAdapter("emptyText")
    fun emptyText(textView: TextView, text: String?) {
        textView.text = TextUtil.emptyPlaceholder(text)
    }

    /**
     * Binding picks this overload for numeric values: null shows "-", and 3.50 as a Double shows
     * "3.5".
     */
    @JvmStatic
    @BindingAdapter("emptyText")
    fun emptyText(textView: TextView, text: Number?) {
        textView.text = text?.toString() ?: "-"
    }


    /**
     * With requireAll false, any attribute may be omitted, and an omitted one arrives as null.
     */
    @JvmStatic
    @BindingAdapter(
        value =
            [   "dateText",
                "datePattern",//format
                "datePlaceholder",//shown when empty
            ],
        requireAll = false,
    )
    fun dateText(
        textView: TextView,
        timeStamp: Long?,
        datePattern: String?,
        datePlaceholder: String?
    ) {
        // A zero timestamp counts as missing, just like null.
        if (timeStamp == null || timeStamp == 0L) {
            textView.text = datePlaceholder ?: "-"
            return
        }
        // A missing or empty pattern falls back to yyyy-MM-dd.
        textView.text =
            TimeUtil.format(timeStamp, datePattern.orEmpty().ifEmpty { "yyyy-MM-dd" })
    }

}
