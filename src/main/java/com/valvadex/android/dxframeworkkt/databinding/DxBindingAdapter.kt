/*
 * Data-binding adapters turn DxResult states into UI. DxLoadingLayout switches between its
 * loading, content, empty and error pages, SwipeRefreshLayout spins only while loading, and
 * DxPagingLoadLayout forwards reload, refresh and load-more gestures to a paging source. A null
 * result is ignored, so an unset binding leaves the view as it was.
 */
package com.valvadex.android.dxframeworkkt.databinding

import android.util.Log
import android.widget.Toast
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvadex.android.dxframeworkkt.data.paging.IDxPagingSource
import com.valvadex.android.dxframeworkkt.data.paging.LoadType
import com.valvadex.android.dxframeworkkt.data.source.DxResult
import com.valvadex.android.dxframeworkkt.widget.DxLoadingLayout
import com.valvadex.android.dxframeworkkt.widget.DxPagingLoadLayout

const val TAG = "DxLoadingExt"

@BindingAdapter(value = ["loadingStatus", "showEmptyIfNoData"], requireAll = false)
fun DxLoadingLayout.loadingStatus(result: DxResult<*>?, showEmptyIfNoData: Boolean = false) {
    Log.d(TAG, "DxLoadingLayout loading:$result")
    if (result == null) {
        return
    }
    if (result is DxResult.Loading) {
        // A reload shows the full loading page, while a non-reload load keeps the current content
        // visible.
        if (result.reload) {
            showLoadingPage()
        }else {
            showContentPage()
        }
    }else if (result is DxResult.Success) {
        if (showEmptyIfNoData && isDataEmpty(result.data)) {
            showEmptyPage()
        } else {
            showContentPage()
        }
    }else if (result is DxResult.Error) {
        // An error during reload replaces the page; any other error only toasts its message
        // through the error's event.
        if (result.reload) {
            showErrorPage()
        } else {
            result.event.handleEvent({
                Toast.makeText(context, result.errorMsg, Toast.LENGTH_SHORT).show()
            })
        }
    }
}

/**
 * Only null or an empty Collection counts as empty, so an empty list shows the empty page but an
 * empty String does not.
 */
private fun isDataEmpty(value: Any?): Boolean = when(value){
    null -> true
    is Collection<*> -> value.isEmpty()
    else -> false
}

@BindingAdapter("loadingStatus")
fun SwipeRefreshLayout.loadingStatus(result: DxResult<*>?) {
    Log.d(TAG, "SwipeRefreshLayout loading:$result")
    if (result == null) {
        return
    }
    isRefreshing = result is DxResult.Loading
}

@BindingAdapter("pagingSource")
fun DxPagingLoadLayout<*>.setPagingSource(source: IDxPagingSource<*, *>) {
    pageLoadListener = object : DxPagingLoadLayout.OnPagingLoadListener {
        override fun onReload() {
            source.load(LoadType.RELOAD)
        }

        override fun onRefresh() {
            source.load(LoadType.REFRESH)
        }

        override fun onLoadMore() {
            source.load(LoadType.LOAD_MORE)
        }
    }
}
