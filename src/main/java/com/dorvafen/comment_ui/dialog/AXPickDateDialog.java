/*
 * Bottom sheet date picker built from three AXNumberWheelView columns for year, month and day.
 * setItemYears and setItemMonths fill the first two wheels. setItemMonths also listens on both of
 * them, so each time the year or month settles, the day wheel is rebuilt with that month's length
 * from getMonthOfDay. setItemDays fills the day wheel and records the settled day in curDay. The
 * year and month formats must give plain numbers, because the listeners and getItemChecked parse
 * the wheel items with Integer.valueOf.
 */
package com.dorvafen.comment_ui.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvafen.comment_ui.R;
import com.dorvafen.comment_ui.view.AXNumberWheelView;
import com.dorvafen.comment_ui.widget.AXCommentButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

/**
 * 底部日期选择dialog
 */
public class AXPickDateDialog extends BottomSheetDialog {
    private View mDialogView;
    private Activity context;
    private AXNumberWheelView wheelView_year,wheelView_month,wheelView_day;
    private AXCommentButton mConfirmButton;
    private AXCommentButton mCancelButton;
    private OnPickDateClickListener mConfirmClickListener;
    private OnPickDateClickListener mCancelClickListener;
    private OnPickDateClickListener mSelectClickListener;
    /**
     * Stays 0 until the day wheel first settles on a row, and rebuilding the day wheel does not
     * reset it.
     */
    public int curDay=0;

    public AXPickDateDialog(Activity context) {
        super(context);
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pickdate_layout, null);
        setContentView(mDialogView);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        wheelView_year= mDialogView.findViewById(R.id.wheelview_year);
        wheelView_month= mDialogView.findViewById(R.id.wheelview_month);
        wheelView_day= mDialogView.findViewById(R.id.wheelview_day);
        mConfirmButton = (AXCommentButton) mDialogView.findViewById(R.id.positiveTextView);
        mCancelButton = (AXCommentButton) mDialogView.findViewById(R.id.negativeTextView);

        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the sheet stays open and the listener must dismiss it. The
                // year item is logged after the callback returns.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(AXPickDateDialog.this);
                    Log.i("AXListSheetDialog",wheelView_year.getSeletedItem());
                } else {
                    AXPickDateDialog.this.dismiss();
                }
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(AXPickDateDialog.this);
                } else {
                    AXPickDateDialog.this.dismiss();
                }
            }
        });
    }


    public AXPickDateDialog setConfirmText(String text) {
        mConfirmButton.setText(text);
        return AXPickDateDialog.this;
    }

    public AXPickDateDialog setConfirmOnclicListener(OnPickDateClickListener listener) {
        mConfirmClickListener = listener;
        return AXPickDateDialog.this;
    }

    public AXPickDateDialog setCancelText(String text) {
        mCancelButton.setText(text);
        return AXPickDateDialog.this;
    }

    public AXPickDateDialog setCancelOnclicListener(OnPickDateClickListener listener) {
        mCancelClickListener = listener;
        return AXPickDateDialog.this;
    }

    /**
     * Called each time the year, month or day wheel settles on a row.
     */
    public AXPickDateDialog setSecletOnclicListener(OnPickDateClickListener listener) {
        mSelectClickListener = listener;
        return AXPickDateDialog.this;
    }

    /**
     * sel is a value, not an index. With start 1990 and sel 2024, row 34 is selected.
     */
    public AXPickDateDialog setItemYears(final int start, int end, int sel, String formatStr) {
        wheelView_year.setmItemList(start, end, formatStr);
        wheelView_year.setSelection(sel - start);
        return AXPickDateDialog.this;
    }

    public AXPickDateDialog setItemMonths(final int start,final int end, int sel, String formatStr) {
        wheelView_month.setmItemList(start, end, formatStr);
        wheelView_month.setSelection(sel - start);
        // Both listeners capture start and pass it as the day wheel's start. With months starting
        // at 1, days run from 1 to the month length.
        wheelView_month.setOnWheelViewListener(new AXNumberWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int index, String item) {
                // For example, with year 2024 and month 2, getMonthOfDay gives 29, so the days
                // become 01 to 29. The selection resets to the first row (sel 1 minus start 1 =
                // 0), so the previously chosen day is not kept.
                int end= getMonthOfDay(Integer.valueOf(wheelView_year.getSeletedItem()),Integer.valueOf(wheelView_month.getSeletedItem()));
                setItemDays(start,end,1,"%02d");
                if (mSelectClickListener != null) mSelectClickListener.onClick(AXPickDateDialog.this);
            }

            @Override
            public void onClick(int index, String item) {

            }
        });
        // The year wheel gets its listener here rather than in setItemYears, because a month
        // length is needed and a year change alters only February's.
        wheelView_year.setOnWheelViewListener(new AXNumberWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int index, String item) {
                int end= getMonthOfDay(Integer.valueOf(wheelView_year.getSeletedItem()),Integer.valueOf(wheelView_month.getSeletedItem()));
                setItemDays(start,end,1,"%02d");
                if (mSelectClickListener != null) mSelectClickListener.onClick(AXPickDateDialog.this);
            }

            @Override
            public void onClick(int index, String item) {

            }
        });
        return AXPickDateDialog.this;
    }

    /**
     * Each call replaces the items, the selection and the listener. sel - start is the row index,
     * so sel 1 with start 1 picks row 0.
     */
    public AXPickDateDialog setItemDays(int start, int end, int sel, String formatStr) {
        wheelView_day.setmItemList(start, end, formatStr);
        wheelView_day.setSelection(sel - start);
        wheelView_day.setOnWheelViewListener(new AXNumberWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int index, String item) {
                // An empty item is read as day 1, so Integer.valueOf never sees an empty string
                // here.
                item = item.isEmpty() ? "01" : item;
                curDay= Integer.valueOf(item);
                if (mSelectClickListener != null) mSelectClickListener.onClick(AXPickDateDialog.this);
            }

            @Override
            public void onClick(int index, String item) {

            }
        });
        return AXPickDateDialog.this;
    }

    public AXPickDateDialog setCancelInOutside(Boolean isCan) {
        setCanceledOnTouchOutside(isCan);
        setCancelable(isCan);
        return AXPickDateDialog.this;
    }

    /**
     * Returns the index of the year wheel only; month and day are read through getItemChecked.
     */
    public Integer getIndexChecked() {
        return wheelView_year.getSeletedIndex();
    }

    public String getItemChecked() {
        // "%2d" pads with a space, so 2024, 2 and 9 give "2024年 2月 9日". Integer.valueOf throws
        // NumberFormatException if any wheel's item is not a plain number.
        return String.format(Locale.CHINA,"%4d年%2d月%2d日", Integer.valueOf(wheelView_year.getSeletedItem()), Integer.valueOf(wheelView_month.getSeletedItem()), Integer.valueOf(wheelView_day.getSeletedItem()));
    }

    public interface OnPickDateClickListener {
        /**
         * 按钮点击的回调函数
         *
         * @param dialog 当前对话框对象，在需要时可以做关闭等操作
         */
        public void onClick(AXPickDateDialog dialog);
    }

    /**
     * Uses the Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. 2024 and
     * 2000 give February 29 days, while 1900 gives 28. A month outside 1 to 12 falls to the
     * default case and returns 0.
     */
    public static int getMonthOfDay( int year,  int month) {
        int day = 0;
        boolean isleap = false;
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            isleap = true;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                if (isleap) {
                    day = 29;
                } else {
                    day = 28;
                }
                break;
            default:
                break;
        }
        return day;
    }
}
