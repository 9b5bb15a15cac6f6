/*
 * Holds one page's items together with total and filtered counts.
 */
package com.valvadex.dxcommon.source

data class DxPagingData<out Item>(val total: Int, val filtered: Int, val data: List<Item>?) {
}
