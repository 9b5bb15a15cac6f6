/*
 * Adds no behaviour to SwitchCompat; its three constructors pass straight through, so it can be
 * built in code or inflated from XML.
 */
package com.dorvafen.comment_ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of AXToggleItemView.
 */
public class AXSwitchButton extends SwitchCompat {
    public AXSwitchButton(Context context) {
        super(context);
    }

    public AXSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AXSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
