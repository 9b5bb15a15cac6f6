/*
 * Callback that hands over a changed CheckBox with its new checked state.
 */
package com.dorvafen.comment_ui.listener;

import android.widget.CheckBox;

public interface OnAxCheckboxItemClickListener {
    void onAXCheckboxChange(CheckBox checkBox, boolean isChecked);
}
