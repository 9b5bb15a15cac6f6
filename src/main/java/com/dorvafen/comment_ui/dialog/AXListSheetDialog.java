/*
 * Bottom sheet with an AXWheelView for picking one row from a list of string maps, plus confirm
 * and cancel buttons. The constructor wires the buttons and moves the wheel to the first row whose
 * "isSelected" is "true". setItemNames hands the rows to the wheel and forwards each settled
 * selection to the select listener. Callers read the pick through getItemChecked, typically from
 * inside the confirm listener. Setters return the dialog for chaining.
 */
package com.dorvafen.comment_ui.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvafen.comment_ui.R;
import com.dorvafen.comment_ui.view.AXWheelView;
import com.dorvafen.comment_ui.widget.AXCommentButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 底部滚轮列表选择dialog
 */
public class AXListSheetDialog extends BottomSheetDialog {
    private View mDialogView;
    private TextView titleText;
    private Activity context;
    private AXWheelView axWheelView;
    /**
     * These are the wheel's rows, with "lable" as the shown text. setItemNames replaces them.
     */
    private List<Map<String, String>> itemNames;
    private AXCommentButton mConfirmButton;
    private AXCommentButton mCancelButton;
    private OnMultiCheckClickListener mConfirmClickListener;
    private OnMultiCheckClickListener mCancelClickListener;
    /**
     * The field is read when the wheel fires, so this listener may be set before or after
     * setItemNames.
     */
    private OnMultiCheckClickListener mSelectClickListener;

    public AXListSheetDialog(Activity context, ArrayList<Map<String, String>> itemList) {
        super(context);
        mDialogView = LayoutInflater.from(context).inflate(R.layout.comment_ui_dialog_bottom_layout, null);
        setContentView(mDialogView);
        this.context = context;
        // The sheet starts modal; setCancelInOutside(true) lifts this.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        itemNames = itemList;
        titleText = (TextView) mDialogView.findViewById(R.id.title);
        axWheelView= (AXWheelView) mDialogView.findViewById(R.id.wheel_view);
        mConfirmButton = (AXCommentButton) mDialogView.findViewById(R.id.positiveTextView);
        mCancelButton = (AXCommentButton) mDialogView.findViewById(R.id.negativeTextView);

        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the sheet stays open and the listener must dismiss it. The
                // selected item is logged after the callback returns.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(AXListSheetDialog.this);
                    Log.i("AXListSheetDialog",(axWheelView.getSeletedItem()).toString());
                } else {
                    AXListSheetDialog.this.dismiss();
                }
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(AXListSheetDialog.this);
                } else {
                    AXListSheetDialog.this.dismiss();
                }
            }
        });
        // Only the first row marked "true" is used; with none marked, no setSelection call is
        // made. itemList must be non-null, since size() is called on it.
        for (int i = 0; i < itemList.size(); i++) {
            if ("true".equals(itemList.get(i).get("isSelected"))) {
                axWheelView.setSelection(i);
                break;
            }
        }
    }

    public AXListSheetDialog setTitleText(String text) {
        // An empty title hides the view, and text must be non-null because isEmpty() is called on
        // it. A later non-empty call sets the text but leaves the view's visibility as it is.
        if (!text.isEmpty())
            titleText.setText(text);
        else
            titleText.setVisibility(View.GONE);
        return AXListSheetDialog.this;
    }

    public AXListSheetDialog setConfirmText(String text) {
        mConfirmButton.setText(text);
        return AXListSheetDialog.this;
    }

    public AXListSheetDialog setConfirmOnclicListener(OnMultiCheckClickListener listener) {
        mConfirmClickListener = listener;
        return AXListSheetDialog.this;
    }

    public AXListSheetDialog setCancelText(String text) {
        mCancelButton.setText(text);
        return AXListSheetDialog.this;
    }

    public AXListSheetDialog setCancelOnclicListener(OnMultiCheckClickListener listener) {
        mCancelClickListener = listener;
        return AXListSheetDialog.this;
    }

    /**
     * Called each time the wheel settles on a row (from setItemNames on).
     */
    public AXListSheetDialog setSecletOnclicListener(OnMultiCheckClickListener listener) {
        mSelectClickListener = listener;
        return AXListSheetDialog.this;
    }

    /**
     * Feeds the rows to the wheel and registers the wheel listener. The select listener receives
     * the dialog, not the index or the row, so it reads the choice through getItemChecked.
     */
    public AXListSheetDialog setItemNames(List<Map<String, String>> items) {
        this.itemNames = items;
        axWheelView.setmItemList(items);
        axWheelView.setOnWheelViewListener(new AXWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, Map<String, String> item) {
                if (mSelectClickListener != null) mSelectClickListener.onClick(AXListSheetDialog.this);
            }
        });
        return AXListSheetDialog.this;
    }

    public AXListSheetDialog setCancelInOutside(Boolean isCan) {
        setCanceledOnTouchOutside(isCan);
        setCancelable(isCan);
        return AXListSheetDialog.this;
    }

    /**
     * Returns the index into the wheel's rows, as the wheel reports it.
     */
    public Integer getItemChecked() {
        return axWheelView.getSeletedIndex();
    }

    private class MultiSimpleAdapter extends BaseAdapter {
        private TextView textView;

        public MultiSimpleAdapter() {

        }

        @Override
        public int getCount() {
            return itemNames.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LinearLayout.inflate(context, R.layout.item_dialog_list, null);
            }
            textView = (TextView) view.findViewById(R.id.item_text);
            textView.setText(itemNames.get(i).get("lable"));
            return view;
        }
    }

    /**
     * The confirm, cancel and wheel-select callbacks all use this interface.
     */
    public interface OnMultiCheckClickListener {
        /**
         * 按钮点击的回调函数
         *
         * @param dialog 当前对话框对象，在需要时可以做关闭等操作
         */
        public void onClick(AXListSheetDialog dialog);
    }
}
