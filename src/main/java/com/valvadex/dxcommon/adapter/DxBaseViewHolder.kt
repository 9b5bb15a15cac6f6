/*
 * Data-binding view holder whose baseBinding casts the holder's dataBinding to T once, when the
 * holder is built.
 */
package com.valvadex.dxcommon.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

open class DxBaseViewHolder<T : ViewDataBinding>(view: View) :
    BaseDataBindingHolder<T>(view) {

    val baseBinding = dataBinding as T

}
