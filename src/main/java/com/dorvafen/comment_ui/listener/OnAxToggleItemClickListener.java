/*
 * Callback that hands over a changed AXSwitchButton with its new on/off state.
 */
package com.dorvafen.comment_ui.listener;

import com.dorvafen.comment_ui.widget.AXSwitchButton;

public interface OnAxToggleItemClickListener {
    void onAXToggleChange(AXSwitchButton switchButton, boolean isChecked);
}
