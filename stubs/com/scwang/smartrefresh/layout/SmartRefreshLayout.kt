// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves:
// a SwipeRefreshLayout with the members the app calls. The pull-down circle stands for the header.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

open class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs), RefreshLayout {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // SwipeRefreshLayout scrolls its first plain child: headers declared in XML go last, so the
        // content stays the scrolled view.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child is ClassicsHeader) {
                removeViewAt(i)
                addView(child)
            }
        }
    }

    // Hidden, so that a Kotlin lambda resolves to the SmartRefreshLayout form below.
    @Deprecated("SmartRefreshLayout form", level = DeprecationLevel.HIDDEN)
    override fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        super.setOnRefreshListener(listener)
    }

    fun setOnRefreshListener(listener: com.scwang.smartrefresh.layout.listener.OnRefreshListener): RefreshLayout {
        super.setOnRefreshListener { listener.onRefresh(this) }
        return this
    }

    /**
     * Shows the refreshing state after delayed ms; with animationOnly the listener is not called.
     */
    fun autoRefresh(delayed: Int, duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        if (delayed > 0) postDelayed({ isRefreshing = true }, delayed.toLong()) else isRefreshing = true
        return true
    }

    override fun finishRefresh(): RefreshLayout {
        isRefreshing = false
        return this
    }
}
