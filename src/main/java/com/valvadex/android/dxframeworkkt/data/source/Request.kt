/*
 * Pairs the request parameters with a reload flag; toString labels that flag as remove.
 */
package com.valvadex.android.dxframeworkkt.data.source

data class Request<out R>(
    val reload: Boolean,
    val params: R
) {

    override fun toString(): String {
        return "Request[remove=$reload, params=$params]"
    }
}
