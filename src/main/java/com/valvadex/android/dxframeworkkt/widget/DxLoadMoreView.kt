/*
 * Supplies the footer layout for a paged list's load-more states. The inflated root holds one view
 * per state, and each getter finds its view by id in the holder, so the base class can switch
 * which one shows.
 */
package com.valvadex.android.dxframeworkkt.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvadex.android.dxframeworkkt.R

/**
 * 分页列表底部的加载更多View，LayoutID=[R.layout.dx_view_load_more]
 */
class DxLoadMoreView : BaseLoadMoreView() {

    /**
     * Inflated without attaching, since the adapter adds the returned view to parent itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.dx_view_load_more, parent, false)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.dx_load_more_loading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.dx_load_more_complete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.dx_load_more_end)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.dx_load_more_fail)
}
