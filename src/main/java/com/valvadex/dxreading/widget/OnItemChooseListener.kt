/*
 * Callback that hands a selected MrRecord to whoever listens for it.
 */
package com.valvadex.dxreading.widget

import com.valvadex.dxreading.db.entity.MrRecord

interface OnItemChooseListener {
    fun choosenItem(record: MrRecord)
}
