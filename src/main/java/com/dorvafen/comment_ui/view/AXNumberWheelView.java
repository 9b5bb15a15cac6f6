/*
 * Builds a scrolling column of formatted numbers in which the centre visible row is the selection.
 * setmItemList fills the backing list and creates one TextView per row. The first row measured
 * fixes itemHeight, and both the snap in scrollerTask and the styling in refreshItemView divide by
 * it. A lifted finger starts scrollerTask, which waits until scrollY stops changing, then snaps to
 * the nearest row and reports it. A tap on a row selects it directly, and both paths write the
 * selectedIndex that the getters read.
 */
package com.dorvafen.comment_ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvafen.comment_ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Vertical picker wheel of formatted numbers, the String sibling of AXWheelView. The rows are
 * padded with offset empty strings at each end, so the row at offset + i is the caller's item i;
 * selectedIndex is kept in these padded indexes.
 */
public class AXNumberWheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);

        void onClick(int selectedIndex, String item);
    }

    /**
     * Number of blank rows at each end; with the default 2, createView sizes the view to 2*2+1 = 5
     * rows, so the centre row lines up with the selection.
     */
    public static final int OFF_SET_DEFAULT = 2;
    private final LinearLayout mLlView;
    private final List<String> mItemList = new ArrayList<>();
    private int offset = OFF_SET_DEFAULT;
    /**
     * Pixel height of every row, taken from the first TextView measured; while it is 0, the snap
     * and the styling return early.
     */
    private int itemHeight = 0;
    private int selectedIndex = OFF_SET_DEFAULT;
    /**
     * Scroll position at the last poll; scrollerTask compares against it to tell that scrolling
     * has stopped.
     */
    private int initialY;
    private OnWheelViewListener onWheelViewListener;

    // Polls every 50 ms; once the scroll stops it snaps to the nearest row and reports it.
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            // Still moving: remember the new position and poll again 50 ms later.
            if (initialY != newY) {
                initialY = newY;
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0) return;
            // Rounds to the nearest row. With itemHeight 40 and newY 130, 130/40 = 3 and the
            // remainder 10 is not over 20, so row 3; newY 150 leaves 30 and gives row 4.
            int row = newY / itemHeight + (newY % itemHeight > itemHeight / 2 ? 1 : 0);
            smoothScrollTo(0, row * itemHeight);
            // With row 0 scrolled to the top, the first offset blank rows sit above the centre, so
            // the centre row's padded index is row + offset.
            selectedIndex = row + offset;
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, getSeletedItem());
            }
        }
    };

    public AXNumberWheelView(Context context) {
        this(context, null);
    }

    public AXNumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        mLlView = new LinearLayout(context);
        mLlView.setOrientation(LinearLayout.VERTICAL);
        addView(mLlView);
    }

    /**
     * Replaces all rows with String.format(formatStr, i) for i from start to end.
     */
    public void setmItemList(int start, int end, String formatStr) {
        mItemList.clear();
        for (int i = start; i <= end; i++) {
            // Locale.US keeps the formatted digits ASCII whatever the device locale is.
            mItemList.add(String.format(Locale.US, formatStr, i));
        }
        // Pads offset blanks at both ends: start 1, end 3, format "%d" and offset 2 give "", "",
        // "1", "2", "3", "", "".
        for (int i = 0; i < offset; i++) {
            mItemList.add(0, "");
            mItemList.add("");
        }
        // Old rows are dropped before rebuilding, so repeated calls replace the rows rather than
        // stacking them.
        mLlView.removeAllViews();
        for (int i = 0; i < mItemList.size(); i++) {
            mLlView.addView(createView(i));
        }
        // Styles the rows for the current scroll position right away, since onScrollChanged only
        // fires on movement.
        refreshItemView(getScrollY());
    }

    private TextView createView(final int index) {
        TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(mItemList.get(index));
        tv.setGravity(Gravity.CENTER);
        // 5 dp in pixels, rounded to nearest.
        int dip5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        tv.setPadding(dip5, dip5, dip5, dip5);
        // Only the first row is measured. Its height becomes the fixed height of every row and,
        // when the view already has layout params, sets the wheel's own height to 2*offset+1 rows.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            itemHeight = tv.getMeasuredHeight();
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = itemHeight * (offset * 2 + 1);
                setLayoutParams(lp);
            }
        }
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank padding rows ignore taps.
                if (mItemList.get(index).isEmpty()) return;
                // index is already a padded index, so it is stored as it is.
                selectedIndex = index;
                if (onWheelViewListener != null) {
                    // setSelection takes a caller index, hence index - offset; it scrolls the
                    // tapped row to the centre.
                    setSelection(index - offset);
                    onWheelViewListener.onClick(selectedIndex, mItemList.get(index));
                    onWheelViewListener.onSelected(selectedIndex, mItemList.get(index));
                }
            }
        });
        return tv;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    private void refreshItemView(int y) {
        if (itemHeight == 0) return;
        // Same rounding as scrollerTask plus offset, giving the padded index of the centre row.
        int position = y / itemHeight + offset + (y % itemHeight > itemHeight / 2 ? 1 : 0);
        for (int i = 0; i < mLlView.getChildCount(); i++) {
            TextView itemView = (TextView) mLlView.getChildAt(i);
            int distance = Math.abs(position - i);
            if (distance == 0) {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                itemView.setTextColor(getResources().getColor(R.color.component_ui_common_blue_color));
            } else {
                // Farther rows shrink 2 sp per row down to 8 sp and fade 40 alpha per row down to
                // 30: distance 1 is 14 sp at alpha 110, distance 2 is 12 sp at alpha 70.
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(16 - distance * 2, 8));
                itemView.setTextColor(Color.argb(Math.max(150 - distance * 40, 30), 0, 0, 0));
            }
        }
    }

    /**
     * position is an index into the caller's items; the scroll is posted so it runs after layout.
     */
    public void setSelection(final int position) {
        // The padded index is stored at once, so the getters reflect the choice before the posted
        // scroll runs.
        selectedIndex = offset + position;
        post(new Runnable() {
            @Override
            public void run() {
                // Scrolling down position rows puts padded row offset + position in the centre
                // slot.
                smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    public String getSeletedItem() {
        return mItemList.get(selectedIndex);
    }

    /**
     * Converts back to the caller's index: padded 5 with offset 2 is item 3.
     */
    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    public void fling(int velocityY) {
        // Divides the fling speed by three, so a flick travels fewer rows.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a lifted finger starts polling; a fling keeps scrolling after ACTION_UP, which is
        // why the task waits for the scroll to settle.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
