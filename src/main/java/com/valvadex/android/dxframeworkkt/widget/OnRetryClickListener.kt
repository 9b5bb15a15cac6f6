/*
 * Callback for a retry click on an error page.
 */
package com.valvadex.android.dxframeworkkt.widget

interface OnRetryClickListener {

    fun onRetryClick()
}
