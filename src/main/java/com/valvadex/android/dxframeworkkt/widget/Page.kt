/*
 * Four page states, each with a fixed index from 0 to 3.
 */
package com.valvadex.android.dxframeworkkt.widget

enum class Page(val pageIndex: Int) {
    LOADING(0), ERROR(1), EMPTY(2), CONTENT(3)
}
