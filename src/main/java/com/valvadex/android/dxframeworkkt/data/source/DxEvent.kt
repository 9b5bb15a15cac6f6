/*
 * Wraps a value so that handleEvent runs its block at most once, while peekContent reads it any
 * number of times.
 */
package com.valvadex.android.dxframeworkkt.data.source

open class DxEvent<out T>(private val content: T){

    var hasBeenHandled: Boolean = false
        private set

    fun handleEvent(block: (T) -> Unit){
        if (!hasBeenHandled) {
            block(content)
            hasBeenHandled = true
        }
    }

    fun peekContent(): T = content
}
