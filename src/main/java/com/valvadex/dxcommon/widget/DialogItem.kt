/*
 * Holds a row's label, value and check state; equality ignores isCheck.
 */
package com.valvadex.dxcommon.widget

data class DialogItem(var itemName : String,var itemValue: Any) {
    var isCheck : Boolean = false;

    @JvmName("check") fun setCheck(check: Boolean) { isCheck = check }
}
