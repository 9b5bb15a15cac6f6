/*
 * Drives a RecyclerView inside a SwipeRefreshLayout, on top of DxLoadingLayout's pages, from
 * paging results. The host calls setAdapter, then feeds setPagingData with lists and
 * setPagingResult with states. Pull-to-refresh, the load-more footer and retry clicks are reported
 * back through OnPagingLoadListener. setPagingResult does nothing until an adapter is set, while a
 * list passed earlier is kept and applied in setAdapter.
 */
package com.valvadex.android.dxframeworkkt.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.valvadex.android.dxframeworkkt.R
import com.valvadex.android.dxframeworkkt.data.paging.DxPagingResult
import com.valvadex.android.dxframeworkkt.data.paging.LoadType
import com.valvadex.android.dxframeworkkt.databinding.DxViewPagingLoad2Binding

class DxPagingLoadLayout<T> @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    DxLoadingLayout(context, attributeSet), OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated without attaching, and init adds its root as a child before the recycler and
     * refresh layout are read.
     */
    private var binding: DxViewPagingLoad2Binding =
        DxViewPagingLoad2Binding.inflate(LayoutInflater.from(context), this, false)

    val recycler: RecyclerView

    val swipeRefreshLayout: SwipeRefreshLayout

    private var adapter: BaseQuickAdapter<T, *>? = null

    /**
     * The last list received, compared by identity in setPagingData and replayed by setAdapter.
     */
    private var data:List<T>? = null

    var pageLoadListener: OnPagingLoadListener? = null

    init {
        addView(binding.root)
        recycler = binding.recycler
        swipeRefreshLayout = binding.refreshLayout
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeRefreshLayout.setOnRefreshListener(this)
        // A retry click does nothing without pageLoadListener; with one it shows the loading page
        // and then asks for a reload.
        onRetryListener = object : OnRetryClickListener {
            override fun onRetryClick() {
                pageLoadListener?.let {
                    this@DxPagingLoadLayout.showLoadingPage()
                    it.onReload()
                }
            }
        }
    }

    fun setPagingData(data:List<T>?) {
        // The same list instance is skipped even if its contents changed since, so callers must
        // pass a new list to trigger a diff.
        if(this.data === data) {
            return
        }
        this.data = data
        this.adapter?.apply {
            // A null list becomes an empty one, so the diff clears every item; without an adapter
            // the list is only stored.
            val list = data?.toMutableList() ?: mutableListOf()
            setDiffNewData(list)
        }
    }

    fun setPagingResult(result: DxPagingResult<*>?) {
        result ?: return
        adapter ?: return
        adapter!!.loadMoreModule.let {
            when (result) {
                is DxPagingResult.Loading -> {
                    when(result.loadType) {
                        LoadType.RELOAD -> {
                            showLoadingPage()
                            it.loadMoreComplete()
                            swipeRefreshLayout.isRefreshing = false
                        }
                        LoadType.REFRESH -> {
                            showContentPage()
                            // Load-more stays off while the first page reloads, so the footer
                            // cannot request a page; Success and Error turn it back on.
                            this.adapter?.loadMoreModule?.isEnableLoadMore = false
                            swipeRefreshLayout.isRefreshing = true
                        }
                        LoadType.LOAD_MORE -> {
                            showContentPage()
                            swipeRefreshLayout.isRefreshing = false
                            // The listener is detached around loadMoreToLoading so that showing
                            // the footer's loading state does not call onLoadMore back into the
                            // host.
                            it.setOnLoadMoreListener(null)
                            it.loadMoreToLoading()
                            it.setOnLoadMoreListener(this)
                        }
                        else -> {

                        }
                    }

                }
                is DxPagingResult.Success -> {
                    showContentPage()
                    swipeRefreshLayout.isRefreshing = false
                    it.isEnableLoadMore = true
                    // With hasMore the footer waits for the next page; without it the footer shows
                    // its end state.
                    if (result.hasMore) {
                        it.loadMoreComplete()
                    } else {
                        it.loadMoreEnd()
                    }
                    // A replaced first page starts at the top.
                    if (result.loadType == LoadType.REFRESH || result.loadType == LoadType.RELOAD) {
                        recycler.scrollToPosition(0)
                    }
                }
                is DxPagingResult.Error -> {
                    // For LOAD_MORE, loadMoreFail below overrides the complete or end state set
                    // here.
                    it.isEnableLoadMore = true
                    if (result.hasMore) {
                        it.loadMoreComplete()
                    } else {
                        it.loadMoreEnd()
                    }
                    when (result.loadType) {
                        LoadType.RELOAD -> {
                            showErrorPage()
                        }
                        LoadType.REFRESH -> {
                            showContentPage()
                            swipeRefreshLayout.isRefreshing = false
                            // The toast is shown from inside result.event.handleEvent, which
                            // decides whether it runs.
                            result.event.handleEvent {
                                Toast.makeText(context, result.errorMsg, Toast.LENGTH_SHORT).show()
                            }
                        }
                        LoadType.LOAD_MORE -> {
                            showContentPage()
                            it.loadMoreFail()
                            // After a failed page, the next scroll retries it through
                            // scrollListener.
                            recycler.addOnScrollListener(scrollListener)
                        }
                        else -> {

                        }
                    }

                }
            }
        }
    }

    /**
     * Each scroll posts a check, so several may queue; the first that finds Fail moves the footer
     * to loading, which requests the page again, and removes the listener, and later checks see
     * Loading and skip. If the status is no longer Fail, the listener stays attached.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            post {
                adapter?.loadMoreModule?.let {
                    if (it.loadMoreStatus == LoadMoreStatus.Fail) {
                        it.loadMoreToLoading()
                        recyclerView.removeOnScrollListener(this)
                    }
                }
            }
        }
    }

    override fun onLoadMore() {
        pageLoadListener?.onLoadMore()
    }

    override fun onRefresh() {
        // Load-more is turned off so the footer cannot ask for a page while the refresh runs.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        pageLoadListener?.onRefresh()
    }

    /**
     * preLoadNumber sets how many items before the end the footer triggers load-more.
     */
    fun setAdapter(
        adapter: BaseQuickAdapter<T, *>,
        itemCallback: DiffUtil.ItemCallback<T>,
        preLoadNumber: Int = 10
    ) {
        // loadMoreModule is only available on adapters that implement LoadMoreModule.
        if (adapter !is LoadMoreModule) {
            throw IllegalArgumentException("分页加载Adapter必须实现LoadMoreModule接口")
        }
        this.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.loadMoreModule.isAutoLoadMore = true
        // A first page too short to fill the screen does not trigger load-more.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.preLoadNumber = preLoadNumber
        //自定义加载更多View
        adapter.loadMoreModule.loadMoreView = DxLoadMoreView()

        // Set before any setDiffNewData call, which depends on it.
        adapter.setDiffCallback(itemCallback)
        recycler.adapter = adapter
        // Set once the adapter has its RecyclerView, which setEmptyView(layoutResId) inflates into.
        adapter.setEmptyView(R.layout.dx_page_empty)
        // Data passed before the adapter was set is shown now; setPagingData skips the same list.
        data?.let { adapter.setDiffNewData(it.toMutableList()) }
    }

    /**
     * onReload comes from a retry click, onLoadMore from the footer and onRefresh from a pull.
     */
    interface OnPagingLoadListener {
        fun onReload()

        fun onLoadMore()

        fun onRefresh()
    }
}
