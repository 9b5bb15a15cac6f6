/*
 * Shows a modal list of labelled checkboxes with confirm and cancel buttons, in multi-select or
 * single-select mode. Each item is a string map: "lable" gives the row text and "isSelected" holds
 * "true" or "false". setItems copies the initial flags into itemChecked and attaches the inner
 * adapter. Each row tap then writes the new state back into the same maps and redraws the list.
 * Callers read the result from getResultChecked or getItemChecked once the confirm listener runs.
 * Setters return the dialog for chaining.
 */
package com.dorvafen.comment_ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvafen.comment_ui.R;
import com.dorvafen.comment_ui.listener.OnAxCheckboxItemClickListener;
import com.dorvafen.comment_ui.widget.AXCheckboxItemView;
import com.dorvafen.comment_ui.widget.AXCommentButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 列表/多选框样式dialog
 */
public class AXListDialog extends Dialog {
    private View mDialogView;
    private TextView titleText;
    private Activity context;
    private ArrayList<Map<String, String>> items;
    /**
     * Holds one flag per item, by index, filled by setItems. Only the multi-select branch of
     * getView updates it afterwards.
     */
    private List<Boolean> itemChecked;
    private ListView itemList;
    /**
     * When true, each row toggles on its own; when false, at most one row stays selected. The
     * value is read at bind time in getView, so a change shows on the next redraw.
     */
    private Boolean isMulcheck = true;
    private AXCommentButton mConfirmButton;
    private AXCommentButton mCancelButton;
    private OnMultiCheckClickListener mConfirmClickListener;
    private OnMultiCheckClickListener mCancelClickListener;
    private MultiCheckAdapter multiCheckAdapter;

    public AXListDialog(Activity context) {
        super(context, R.style.AXListDialog);
        mDialogView = LayoutInflater.from(context).inflate(R.layout.comment_ui_dialog_multicheck_layout, null);
        setContentView(mDialogView);
        this.context = context;
        multiCheckAdapter = new MultiCheckAdapter();
        // The dialog can't be closed by the back key or an outside touch until
        // setCancelInOutside(true) is called, so by default the two buttons are the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        itemChecked = new ArrayList<Boolean>();
        titleText = (TextView) mDialogView.findViewById(R.id.title);
        itemList = (ListView) mDialogView.findViewById(R.id.list_item);
        mConfirmButton = (AXCommentButton) mDialogView.findViewById(R.id.positiveTextView);
        mCancelButton = (AXCommentButton) mDialogView.findViewById(R.id.negativeTextView);

        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open and the listener must dismiss it
                // itself, for example through the dialog argument.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(AXListDialog.this);
                } else {
                    AXListDialog.this.dismiss();
                }
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(AXListDialog.this);
                } else {
                    AXListDialog.this.dismiss();
                }
            }
        });
    }

    public AXListDialog setTitleText(String text) {
        titleText.setText(text);
        return AXListDialog.this;
    }

    public AXListDialog setConfirmText(String text) {
        mConfirmButton.setText(text);
        return AXListDialog.this;
    }

    public AXListDialog setConfirmOnclicListener(OnMultiCheckClickListener listener) {
        mConfirmClickListener = listener;
        return AXListDialog.this;
    }

    public AXListDialog setCancelText(String text) {
        mCancelButton.setText(text);
        return AXListDialog.this;
    }

    public AXListDialog setIsMulChcek(Boolean isMul) {
        this.isMulcheck = isMul;
        return AXListDialog.this;
    }


    public AXListDialog setCancelOnclicListener(OnMultiCheckClickListener listener) {
        mCancelClickListener = listener;
        return AXListDialog.this;
    }

    /**
     * items must be non-null and hold mutable maps, since taps put new "isSelected" values into
     * them. Any value other than the exact string "true", including a missing key, counts as
     * unchecked. The adapter is attached here, so the list stays empty until this is called.
     */
    public AXListDialog setItems(ArrayList<Map<String, String>> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            if ("true".equals(items.get(i).get("isSelected"))) {
                itemChecked.add(true);
            } else {
                itemChecked.add(false);
            }
        }
        itemList.setAdapter(multiCheckAdapter);
        return AXListDialog.this;
    }

    public AXListDialog setCancelInOutside(Boolean isCan) {
        setCanceledOnTouchOutside(isCan);
        setCancelable(isCan);
        return AXListDialog.this;
    }

    /**
     * Returns the live list, not a copy. In single-select mode taps change only the maps, so there
     * these flags keep the values set by setItems.
     */
    public List<Boolean> getItemChecked() {
        return itemChecked;
    }

    /**
     * Returns the caller's own list, whose "isSelected" values reflect the taps in both modes.
     */
    public ArrayList<Map<String, String>> getResultChecked() {
        return items;
    }

    private class MultiCheckAdapter extends BaseAdapter {
        private AXCheckboxItemView checkBoxItem;

        public MultiCheckAdapter() {

        }

        @Override
        public int getCount() {
            // setItems sets items before it attaches the adapter, so items is non-null whenever
            // the list asks for the count.
            return items.size();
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Recycled rows are rebound in full: check type, text, listener and check state are
            // all reset for the current position.
            if (view == null) {
                view = LinearLayout.inflate(context, R.layout.comment_ui_mulcheck_list_item, null);
            }
            checkBoxItem = view.findViewById(R.id.mul_check_itemview);
            checkBoxItem.setCheckType(isMulcheck);
            checkBoxItem.setText(items.get(position).get("lable"));
            checkBoxItem.showButtonline(false);
            // A new listener is set on each bind, so the captured position always matches the row
            // now shown.
            checkBoxItem.setOnAxCheckboxItemClickListener(new OnAxCheckboxItemClickListener() {
                @Override
                public void onAXCheckboxChange(CheckBox checkBox, boolean isChecked) {
                    if (isMulcheck) {
                        itemChecked.set(position, isChecked);
                        items.get(position).put("isSelected", String.valueOf(isChecked));
                    } else {
                        // In single-select mode, every row is cleared and then the tapped one is
                        // set. For example, with rows 0 to 2 and row 1 ticked, tapping row 2
                        // leaves only row 2 "true". Unticking row 2 leaves all three "false".
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).put("isSelected", "false");
                        }
                        items.get(position).put("isSelected", String.valueOf(isChecked));
                    }
                    // The redraw makes rows cleared above show as unchecked.
                    multiCheckAdapter.notifyDataSetChanged();
                }
            });

            // The check state comes from the map, not from itemChecked.
            if ("true".equals(items.get(position).get("isSelected"))) {
                checkBoxItem.setChecked(true);
            } else {
                checkBoxItem.setChecked(false);
            }
            return view;
        }
    }

    /**
     * Both buttons share this callback. The dialog is passed so the callback can read the results
     * and dismiss it.
     */
    public interface OnMultiCheckClickListener {
        /**
         * 按钮点击的回调函数
         *
         * @param dialog 当前对话框对象，在需要时可以做关闭等操作
         */
        public void onClick(AXListDialog dialog);
    }
}
