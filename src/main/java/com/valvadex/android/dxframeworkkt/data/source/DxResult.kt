/*
 * Represents a request outcome as one of three states. Success and Error wrap their payload in a
 * DxEvent, which the binding adapters read through handleEvent.
 */
package com.valvadex.android.dxframeworkkt.data.source

/**
 * Result类用来代表请求结果
 */
sealed class DxResult<out T> {

    /**
     * A reload flag of true makes the layout adapter show a full loading page; data may be null.
     */
    data class Loading<out T> (val data: T?, val reload: Boolean) : DxResult<T>()

    data class Success<out T>(val data: T) : DxResult<T>() {
        val event = DxEvent(data)
    }

    data class Error(val exception: Throwable, val errorMsg: String, val reload: Boolean) : DxResult<Nothing>() {
        val event = DxEvent(exception)
    }

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Loading<*> -> "Loading[data=$data]"
        }
    }

}
