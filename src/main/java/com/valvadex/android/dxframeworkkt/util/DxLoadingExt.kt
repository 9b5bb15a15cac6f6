/*
 * Binds an IDxSource's result LiveData to loading UI in one of three ways: a tagged loading dialog
 * with success and error callbacks, a DxLoadingLayout whose retry reloads the source, or a
 * SwipeRefreshLayout whose pull refreshes it. The Fragment and Activity variants only choose the
 * fragment manager and lifecycle owner, then defer to the FragmentManager version. Observers stop
 * with the given lifecycle owner.
 */
package com.valvadex.android.dxframeworkkt.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvadex.android.dxframeworkkt.data.source.DxResult
import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.android.dxframeworkkt.databinding.loadingStatus
import com.valvadex.android.dxframeworkkt.widget.DxLoadingDialogFragment
import com.valvadex.android.dxframeworkkt.widget.DxLoadingLayout
import com.valvadex.android.dxframeworkkt.widget.OnRetryClickListener

/**
 *等待弹窗通知的在fragment中监听结果
 * @param source 数据源
 * @param onSucc 成功，得到数据
 * @param onError 错误
 * @param asEvent 是否为事件
 */
fun <T> Fragment.showLoadingForSource(
    source: IDxSource<*, T>, onSucc: (T) -> Unit,
    onError: (Throwable, String) -> Unit,
    loadingText: String? = null,
    asEvent: Boolean = true
) {
    // Uses childFragmentManager and viewLifecycleOwner, so this must be called while the
    // fragment's view exists; viewLifecycleOwner throws otherwise.
    this.childFragmentManager.showLoadingForSource(
        source, viewLifecycleOwner, onSucc, onError, loadingText, asEvent
    )
}

/**
 *等待弹窗通知的在activity中监听结果
 * @param source 数据源
 * @param onSucc 成功，得到数据
 * @param onError 错误
 * @param asEvent 是否为事件
 */
fun <T> AppCompatActivity.showLoadingForSource(
    source: IDxSource<*, T>, onSucc: (T) -> Unit,
    onError: (Throwable, String) -> Unit,
    loadingText: String? = null,
    asEvent: Boolean = true
) {
    this.supportFragmentManager.showLoadingForSource(
        source, this, onSucc, onError, loadingText, asEvent
    )
}


private const val TAG_FRAGMENT_DIALOG_LOADING = "DIALOG_LOADING"

fun <T> FragmentManager.showLoadingForSource(
    source: IDxSource<*, T>,
    lifecycleOwner: LifecycleOwner,
    onSucc: (T) -> Unit,
    onError: (Throwable, String) -> Unit,
    loadingText: String? = null,
    asEvent: Boolean = true
) {
    // Reuses a dialog already registered under the tag instead of creating a second one.
    var fragment = findFragmentByTag(TAG_FRAGMENT_DIALOG_LOADING) as? DxLoadingDialogFragment
    if (fragment == null) {
        fragment = DxLoadingDialogFragment()
    }
    // Every result, loading states included, goes to the dialog first so it can show or hide
    // itself. Only then is it routed to a callback.
    source.resultLiveData().observe(lifecycleOwner) {
        //状态显示
        (fragment as DxLoadingDialogFragment).onStateChange(
            this,
            TAG_FRAGMENT_DIALOG_LOADING,
            it, loadingText
        )
        // Results other than Success and Error only update the dialog.
        when (it) {
            is DxResult.Success -> {
                if (asEvent) it.event.handleEvent {
                    onSucc(it)
                } else onSucc(it.data)
            }
            is DxResult.Error -> {
                // In event mode the exception comes from the event and is asserted non-null, while
                // errorMsg is still read from the result itself.
                if (asEvent) it.event.handleEvent { e ->
                    onError(e!!, it.errorMsg)
                } else onError(it.exception, it.errorMsg)
            }
            else -> {}
        }
    }
}

/**
 * 在布局中显示source的结果
 */
fun DxLoadingLayout.showLoadingForSource(
    owner: LifecycleOwner,
    source: IDxSource<*, *>,
    showEmptyIfEmpty: Boolean = false
) {
    source.resultLiveData().observe(owner) { result: DxResult<*> ->
        this.loadingStatus(result, showEmptyIfEmpty)
    }
    // Replaces any earlier retry listener; tapping retry reloads this source.
    onRetryListener = object : OnRetryClickListener {
        override fun onRetryClick() {
            source.reload()
        }
    }
}

/**
 * 在布局中显示source的结果
 */
fun SwipeRefreshLayout.showLoadingForSource(
    owner: LifecycleOwner,
    source: IDxSource<*, *>,
) {
    source.resultLiveData().observe(owner) { result: DxResult<*> ->
        this.loadingStatus(result)
    }
    // A pull calls refresh() rather than reload(). Each result then updates the layout through
    // loadingStatus.
    setOnRefreshListener {
        source.refresh()
    }
}
