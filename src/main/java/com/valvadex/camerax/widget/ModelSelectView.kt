/*
 * Builds a horizontal label selector on top of a SelectScrollerView inflated from
 * camera_scroller_layout. setSelectView adds one TextView per label, and moveLeft or moveRight
 * animate the selection by a number of steps. The current selection lives in Util.selectedIndex,
 * which is global to every instance. Both move methods read it to choose the left and right child
 * indices, measure the children between them, start the scroll, and only then update it.
 */
package com.valvadex.camerax.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.valvadex.camerax.R
import kotlin.math.roundToInt

class ModelSelectView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val mCameraScroller: SelectScrollerView
    private val mContext: Context = context

    init {
        // With attachToRoot true the layout's views become children of this view, so the following
        // findViewById can find the scroller.
        LayoutInflater.from(context)
            .inflate(R.layout.camera_scroller_layout, this, true)
        mCameraScroller = findViewById(R.id.camera_scroller)
    }

    /**
     * Labels are appended after any existing children, so calling this twice shows duplicates; an
     * empty list adds nothing.
     */
    fun setSelectView(items: List<String>) {
        for (str in items) {
            val textView = TextView(mContext)
            textView.textSize = 13f
            textView.text = str
            textView.setTextColor(mContext.resources.getColor(R.color.white))
            textView.gravity = 4
            // Padding values are in pixels, not scaled for screen density.
            textView.setPadding(12, 0, 12, 0)
            mCameraScroller.addView(textView)
        }
    }

    /**
     * Scrolls steps children towards the start. Util.selectedIndex - steps must be a valid child
     * index, because getChildAt returns null outside the range.
     */
    fun moveLeft(steps: Int) {
        mCameraScroller.setLeftIndex(Util.selectedIndex - steps)
        mCameraScroller.setRightIndex(Util.selectedIndex)

        // Only children strictly between the two indices are summed, so a single step adds nothing
        // here.
        var totalWidth = 0
        for (i in 0 until mCameraScroller.getChildCount()) {
            if (i > mCameraScroller.getLeftIndex() && i < mCameraScroller.getRightIndex()) {
                totalWidth += mCameraScroller.getChildAt(i).getWidth()
            }
        }
        // Distance between the centres of the left and right children
        val dx = ((mCameraScroller.getChildAt(mCameraScroller.getLeftIndex())
            .getWidth() + mCameraScroller.getChildAt(
            mCameraScroller.getRightIndex()
        )
            .getWidth()) / 2f).roundToInt() + totalWidth
        // Example: left child 40 px, right child 60 px and one 50 px child between gives (40+60)/2
        // = 50 plus 50, so dx is 100 and the scroll moves 100 px toward the start.
        mCameraScroller.getMScroller().startScroll(
            mCameraScroller.getScrollX(), 0, -dx, 0,
            mCameraScroller.getDuration()
        )
        mCameraScroller.scrollToNext(mCameraScroller.getRightIndex(), mCameraScroller.getLeftIndex())
        // The selection is updated last because the index and width steps above need its old
        // value.
        Util.selectedIndex = Util.selectedIndex - steps
        mCameraScroller.invalidate()
    }

    /**
     * Mirror of moveLeft. Util.selectedIndex + steps must stay below the child count.
     */
    fun moveRight(steps: Int) {
        mCameraScroller.setLeftIndex(Util.selectedIndex)
        mCameraScroller.setRightIndex(Util.selectedIndex + steps)

        var totalWidth = 0
        for (i in 0 until mCameraScroller.getChildCount()) {
            if (i > mCameraScroller.getLeftIndex() && i < mCameraScroller.getRightIndex()) {
                totalWidth = totalWidth + mCameraScroller.getChildAt(i).getWidth()
            }
        }
        // Distance between the centres of the left and right children
        val dx = ((mCameraScroller.getChildAt(mCameraScroller.getLeftIndex())
            .getWidth() + mCameraScroller.getChildAt(
            mCameraScroller.getRightIndex()
        )
            .getWidth()) / 2f).roundToInt() + totalWidth
        // A positive dx moves the scroll toward higher child indices, the opposite of moveLeft.
        mCameraScroller.getMScroller().startScroll(
            mCameraScroller.getScrollX(), 0, dx, 0,
            mCameraScroller.getDuration()
        )
        mCameraScroller.scrollToNext(mCameraScroller.getLeftIndex(), mCameraScroller.getRightIndex())
        Util.selectedIndex = Util.selectedIndex + steps
        mCameraScroller.invalidate()
    }

    /**
     * This count is read from the scroller each time, so it reflects every label added so far.
     */
    val bvChildCount: Int
        get() = mCameraScroller.getChildCount()

    public fun getCameraScroller(): SelectScrollerView {
        return mCameraScroller
    }

    fun setOnChildClickListener(onChildClickListener: OnChildClickListener) {
        mCameraScroller.setOnChildClickListener(onChildClickListener)
    }

}
