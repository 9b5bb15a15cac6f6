/*
 * A ViewAnimator that switches between loading, error, empty and content pages by child index. The
 * three non-content pages are inflated from layout ids set in XML attributes or through the
 * setters, and each setter replaces the child at its page's index. Content comes from the XML
 * children. Error and empty pages forward clicks to onRetryListener, and the displayed index is
 * saved and restored with the view state.
 */
package com.valvadex.android.dxframeworkkt.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewAnimator
import androidx.annotation.LayoutRes

import com.valvadex.android.dxframeworkkt.R

/**
 * 加载界面，有加载中，错误，内容，空四种状态。
 * 通过[showLoadingPage]、[showErrorPage]、[showContentPage]、[showEmptyPage]切换状态
 */
open class DxLoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewAnimator(context, attrs) {
    /**
     * Called when the error page is clicked, or the empty page when clickEmptyToRetry is set.
     */
    var onRetryListener: OnRetryClickListener? = null


    /**
     * 加载中Page资源id，默认R.layout.dx_loading_page
     */
    @LayoutRes
    var loadingResId: Int = R.layout.dx_loading_page
        set(layoutRes) {
            field = layoutRes
            replacePageView(page = Page.LOADING, layoutId = layoutRes)
        }

    /**
     * 错误信息Page资源id，默认R.layout.dx_error_page
     */
    @LayoutRes
    var errorResId: Int = R.layout.dx_error_page
        set(layoutRes) {
            field = layoutRes
            replacePageView(page = Page.ERROR, layoutId = layoutRes)
        }

    /**
     * 空数据Page资源id，默认R.layout.dx_page_empty
     */
    @LayoutRes
    var emptyResId: Int = R.layout.dx_page_empty
        set(layoutRes) {
            field = layoutRes
            replacePageView(page = Page.EMPTY, layoutId = layoutRes)

        }

    /**
     * 是否点击空数据页点击重加载业务
     */
    var clickEmptyToRetry: Boolean = false

    init {
        // Each assignment below goes through its setter, so the three pages are inflated and added
        // here, before any XML children.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DxLoadingLayout)
        loadingResId = typedArray.getResourceId(R.styleable.DxLoadingLayout_loadingLayoutId, R.layout.dx_loading_page)
        errorResId = typedArray.getResourceId(R.styleable.DxLoadingLayout_errorLayoutId, R.layout.dx_error_page)
        emptyResId = typedArray.getResourceId(R.styleable.DxLoadingLayout_emptyLayoutId, R.layout.dx_page_empty)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The three pages from init plus exactly one XML child make four children, meaning content
        // exists; otherwise the empty page is shown.
        if (childCount == 4) {
            showContentPage()
        } else {
            showEmptyPage()
        }
    }

    /**
     * 显示加载中页
     */
    fun showLoadingPage() {
        showPage(Page.LOADING)
    }

    /**
     * 显示内容页
     */
    fun showContentPage() {
        showPage(Page.CONTENT)
    }

    /**
     * 显示空数据页
     */
    fun showEmptyPage() {
        showPage(Page.EMPTY)
    }

    /**
     * 显示错误提示页
     */
    fun showErrorPage() {
        showPage(Page.ERROR)
    }

    fun showPage(page: Page) {
        // Indices outside the current children are ignored; for example, showing content when
        // there is no content child does nothing.
        if (page.pageIndex < childCount) displayedChild = page.pageIndex
    }

    /**
     * 当前是否处于内容页
     */
    fun isContentShown(): Boolean {
        return isPageShown(Page.CONTENT)
    }

    fun isPageShown(page: Page) = page.pageIndex == displayedChild

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()
        val saveState = SaveState(parcelable)
        // Saved so that the same page comes back after recreation, rather than the one chosen in
        // onFinishInflate.
        saveState.currentPage = displayedChild
        return saveState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as SaveState).let {
            super.onRestoreInstanceState(it.superState)
            val currentPage = it.currentPage
            // -1 marks no saved page and leaves the current child in place.
            if (currentPage >= 0) {
                displayedChild = currentPage
            }
        }
        super.onRestoreInstanceState(state)
    }

    //替换loading、error、empty页面资源id
    private fun replacePageView(page: Page, @LayoutRes layoutId: Int) {
        // Removing the old child first keeps one view per page index when a layout id is replaced.
        if (getChildAt(page.pageIndex) != null) {
            removeViewAt(page.pageIndex)
        }
        LayoutInflater.from(context).inflate(layoutId, this, false).apply {
            addView(this, page.pageIndex)
            // Only the empty and error pages get a click handler; the loading page gets none here.
            if (page == Page.EMPTY || page == Page.ERROR) setOnClickListener {
                if (page == Page.EMPTY && !clickEmptyToRetry) return@setOnClickListener
                onRetryListener?.onRetryClick()
            }
        }
    }

    class SaveState : BaseSavedState {
        /**
         * -1 means no page was recorded; it is also the fallback when reading from a null parcel.
         */
        var currentPage: Int = -1

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel?) : super(source) {
            // Read in the same order that writeToParcel writes it, after the superclass state.
            currentPage = source?.readInt() ?: -1
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(currentPage)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SaveState> {
            override fun createFromParcel(parcel: Parcel): SaveState {
                return SaveState(parcel)
            }

            override fun newArray(size: Int): Array<SaveState?> = arrayOfNulls(size)
        }
    }
}
