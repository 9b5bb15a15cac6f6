/*
 * Turns a list of string maps into a vertical picker wheel built on ScrollView, with one TextView
 * row per item inside a vertical LinearLayout and `offset` blank rows added at each end so the
 * first and last real items can reach the center. Scrolling calls refreshItemView, which styles
 * each row by its distance from the row nearest the center. When the finger lifts,
 * startScrollerTask polls scrollY until it stops, then snaps to a row boundary and reports the
 * choice through OnWheelViewListener. selectedIndex counts rows in the padded list, so the public
 * index methods add or subtract offset. setmItemList must run before any method that reads
 * mItemList or divides by itemHeight.
 */
package com.dorvafen.comment_ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvafen.comment_ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AXWheelView extends ScrollView {

    public static final String TAG = AXWheelView.class.getSimpleName();

    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, Map<String, String> item) {
        }

        public void onClick(int selectedIndex, Map<String, String> item) {
        }
    }

    //偏移
    public static final int OFF_SET_DEFAULT = 2;
    //自定义listView
    private LinearLayout mLlView;
    //子项的高度
    private int itemHeight = 0;
    /**
     * Scroll Y from the most recent onScrollChanged call.
     */
    public int nCurHeight;
    //子项列表
    private List<Map<String, String>> mItemList;
    //显示的项
    private int displayItemCount = 6; // 每页显示的数量
    /**
     * Index into the padded mItemList, so a value equal to offset is the first real item.
     */
    private int selectedIndex = OFF_SET_DEFAULT;
    private int initialY;
    private Paint paint;
    private int viewWidth;
    private Context mContext;
    private Runnable scrollerTask;
    private int scrollDirection = -1;
    private static final int SCROLL_DIRECTION_UP = 0;
    private static final int SCROLL_DIRECTION_DOWN = 1;
    /**
     * Polling interval, in milliseconds, that the scroller task uses to check whether scrolling
     * has stopped.
     */
    private int newCheck = 50;
    private OnWheelViewListener onWheelViewListener;
    private int offset = OFF_SET_DEFAULT;

    public AXWheelView(Context context) {
        super(context);
        init(context);
    }

    public AXWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AXWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private List<Map<String, String>> getmItemList() {
        return mItemList;
    }

    /**
     * Copies the given list and wraps it in blank maps; for example, 3 items with offset 2 give 7
     * rows with the real items at indices 2 to 4. The rows are rebuilt and styled for scroll
     * position 0, but the view is not scrolled.
     */
    public AXWheelView setmItemList(List<Map<String, String>> list) {
        if (mItemList == null)
            mItemList = new ArrayList<Map<String, String>>();
        mItemList.clear();
        mItemList.addAll(list);
        for (int i = 0; i < offset; i++) {
            mItemList.add(0, new HashMap<String, String>());
            mItemList.add(new HashMap<String, String>());
        }
        initData(0);
        return this;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * The padding only changes at the next setmItemList call; the selected item stays the same.
     */
    public void setOffset(int offset) {
        // Shifts the padded index by the change in offset so the public index stays put; for
        // example, offset 2 to 3 moves selectedIndex from 4 to 5, and getSeletedIndex still
        // returns 2.
        selectedIndex += offset - this.offset;
        this.offset = offset;
    }

    private void init(final Context context) {
        this.mContext = context;
        Log.d(TAG, "parent: " + getParent());
        setVerticalScrollBarEnabled(false);

        mLlView = new LinearLayout(context);
        mLlView.setOrientation(LinearLayout.VERTICAL);
        addView(mLlView);

        // The task compares scrollY with the value saved newCheck ms earlier and reposts itself
        // until the two match.
        scrollerTask = new Runnable() {

            public void run() {
                int newY = getScrollY();
                if (initialY - newY == 0) { // stopped
                    // itemHeight must already be measured by createView, or this division fails.
                    final int remainder = initialY % itemHeight;
                    final int divided = initialY / itemHeight;

                    if (remainder == 0) {
                        selectedIndex = divided + offset;
                        onSelectedCallBack();
                    } else {
                        // Rounds to the nearest row; with itemHeight 40 and offset 2, a stop at
                        // 150 gives remainder 30 and divided 3, so it snaps to 160 and selects
                        // padded index 6, while a stop at 130 snaps back to 120 and selects index
                        // 5.
                        if (remainder > itemHeight / 2) {
                            AXWheelView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    AXWheelView.this.smoothScrollTo(0, initialY - remainder + itemHeight);
                                    selectedIndex = divided + offset + 1;
                                    // The callback fires as the smooth scroll begins, not when it
                                    // finishes.
                                    onSelectedCallBack();
                                }
                            });
                        } else {
                            AXWheelView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    AXWheelView.this.smoothScrollTo(0, initialY - remainder);
                                    selectedIndex = divided + offset;
                                    onSelectedCallBack();
                                }
                            });
                        }
                    }
                } else {
                    // Still moving: save the new position and check again after another interval.
                    initialY = getScrollY();
                    AXWheelView.this.postDelayed(scrollerTask, newCheck);
                }
            }
        };
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, mItemList.get(selectedIndex));
        }
    }

    public void startScrollerTask() {

        initialY = getScrollY();
        this.postDelayed(scrollerTask, newCheck);
    }

    private void initData(final int y) {
        // 前后各预留offset位置
        displayItemCount = offset * 2 + 1;

        mLlView.removeAllViews();

        for (Map<String, String> item : mItemList) {
            mLlView.addView(createView(item));
        }

        refreshItemView(y);
    }

    private TextView createView(final Map<String, String> item) {
        if (mContext == null)
            return null;
        if (item == null) {
            return new TextView(mContext);
        }
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(item.get("lable"));
        tv.setGravity(Gravity.CENTER);
        int dip5 = dip2px(5.f);
        tv.setPadding(dip5, dip5, dip5, dip5);

        // Only the first row created is measured, and all rows then share that height.
        if (itemHeight == 0) {
            itemHeight = getViewMeasuredHeight(tv);
            Log.d(TAG, "itemHeight: " + itemHeight);
            // Fixes the container at exactly the visible rows; for example, 40 px rows with offset
            // 2 give 200 px.
            mLlView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight * displayItemCount, Gravity.CENTER_HORIZONTAL));
            mLlView.setGravity(Gravity.CENTER);
            // This cast requires that the wheel already has LinearLayout.LayoutParams when the
            // first row is created.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getLayoutParams();
            this.setLayoutParams(new LinearLayout.LayoutParams(lp.width, itemHeight * displayItemCount));
        }

        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank padding row selects nothing.
                if (item.isEmpty()) return;
                // indexOf uses map equality, so if two items have equal contents, a click on
                // either selects the first.
                selectedIndex = mItemList.indexOf(item);
                if (onWheelViewListener != null) {
                    setSelection(selectedIndex - offset);
                    onWheelViewListener.onClick(selectedIndex, item);
                    onWheelViewListener.onSelected(selectedIndex, item);
                }
            }
        });

        return tv;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        nCurHeight = t;
        // Restyles the rows on every scroll step, so the emphasis follows the finger and the snap
        // animation.
        refreshItemView(t);
        if (t > oldt) {
            scrollDirection = SCROLL_DIRECTION_DOWN;
        } else {
            scrollDirection = SCROLL_DIRECTION_UP;
        }

    }

    public void refreshItemView(int y) {
        if (itemHeight == 0) return;
        // Uses the same rounding as the scroller task, so the highlighted row matches the row that
        // will be selected.
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        int divided = y / itemHeight;

        if (remainder == 0) {
            position = divided + offset;
        } else {
            if (remainder > itemHeight / 2) {
                position = divided + offset + 1;
            }
        }

        int childSize = mLlView.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = (TextView) mLlView.getChildAt(i);
            if (itemView == null) {
                return;
            }
            if (position == i) {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                itemView.setHeight(itemHeight + 4);
                itemView.setTextColor(mContext.getResources().getColor(R.color.component_ui_common_blue_color));
            } else {
                // Rows shrink by 2 sp and lose 40 alpha per step from the center; at distance 1 a
                // row is 14 sp with alpha 110, and at distance 2 it is 12 sp with alpha 70.
                int distance = position - i;
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 - Math.abs(distance) * 2);
                itemView.setHeight(itemHeight);
                int alpha = 150 - Math.abs(distance) * 40;
                itemView.setTextColor(Color.argb(alpha, 0, 0, 0));
            }
        }
    }

    int[] selectedAreaBorder;

    /**
     * Computes the two divider Y positions once and caches them: the top of the center row and its
     * bottom plus 6 dp; for example, 40 px rows with offset 2 give 80 and 120 plus 6 dp.
     */
    private int[] obtainSelectedAreaBorder() {
        if (null == selectedAreaBorder) {
            selectedAreaBorder = new int[2];
            selectedAreaBorder[0] = itemHeight * offset;
            selectedAreaBorder[1] = itemHeight * (offset + 1) + dip2px(6);
        }
        return selectedAreaBorder;

    }

    @Override
    public void setBackground(Drawable background) {
        if (viewWidth == 0) {
            viewWidth = mLlView.getWidth();
            Log.d(TAG, "viewWidth: " + viewWidth);
        }
        if (paint == null) {
            paint = new Paint();
        }

        int[] colors = new int[]{mContext.getResources().getColor(android.R.color.transparent), mContext.getResources().getColor(R.color.black), mContext.getResources().getColor(R.color.black), mContext.getResources().getColor(android.R.color.transparent)};
        // The gradient runs from transparent to black to transparent across the width, so each
        // divider fades out at both ends.
        Shader shader = new LinearGradient(0, 0, viewWidth, 0, colors, null, Shader.TileMode.REPEAT);

        paint.setColor(mContext.getResources().getColor(R.color.color_0D0F0F10));
        paint.setStrokeWidth(dip2px(1f));
        paint.setShader(shader);

        super.setBackground(new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                if (null == canvas) return;
                Log.d(TAG, "Drawable: ");
                canvas.drawLine(0, obtainSelectedAreaBorder()[0], viewWidth * 6 / 6,
                        obtainSelectedAreaBorder()[0], paint);
                canvas.drawLine(0, obtainSelectedAreaBorder()[1], viewWidth * 6 / 6,
                        obtainSelectedAreaBorder()[1], paint);
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return 0;
            }

        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "w: " + w + ", h: " + h + ", oldw: " + oldw + ", oldh: " + oldh);
        // The gradient and the line length both depend on viewWidth, so the background is rebuilt
        // with the new width.
        viewWidth = w;
        setBackground(null);
    }

    /**
     * 选中回调
     */
    private void onSelectedCallBack() {

        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, mItemList.get(selectedIndex));
        }

    }

    public void setSelection(final int position) {
        // Stores the padded index at once; the scroll is posted so it runs after pending layout,
        // and scrolling to position rows brings row position plus offset to the center.
        selectedIndex = offset + position;

        AXWheelView.this.post(new Runnable() {
            @Override
            public void run() {
                AXWheelView.this.smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    public Map<String, String> getSeletedItem() {
        return mItemList.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    @Override
    public void fling(int velocityY) {
        // Passes on a third of the fling velocity, so flings travel less before the snap logic
        // takes over.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Lifting the finger starts the stop detection, and the snap follows once any fling
            // ends.
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return onWheelViewListener;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
        onWheelViewListener.onSelected(selectedIndex, mItemList.get(selectedIndex));
        onWheelViewListener.onClick(selectedIndex, mItemList.get(selectedIndex));
    }

    private int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; for example, 5 dp at density 3
        // gives 15.
        return (int) (dpValue * scale + 0.5f);
    }

    private int getViewMeasuredHeight(View view) {
        // Measures with unconstrained width and a large maximum height, giving the row's natural
        // single-line height including padding.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        view.measure(width, expandSpec);
        return view.getMeasuredHeight();
    }
}
