/*
 * Models one paging outcome as Success, Error or Loading, each tagged with the LoadType that
 * produced it; Success and Error also report whether more pages remain.
 */
package com.valvadex.android.dxframeworkkt.data.paging

import com.valvadex.android.dxframeworkkt.data.source.DxEvent

sealed class DxPagingResult<out T> {

    data class Success<T>(val data: List<T>, val loadType: LoadType, val hasMore: Boolean) :
        DxPagingResult<T>()

    data class Error(val exception: Throwable,
                     val errorMsg: String,
                     val loadType: LoadType,
                     val hasMore: Boolean) : DxPagingResult<Nothing>() {
        /**
         * Built when the Error is constructed; declared in the body, so it is left out of the
         * generated equals, hashCode and copy.
         */
        val event = DxEvent(exception)
    }

    data class Loading<T>(val data: List<T>, val loadType: LoadType) : DxPagingResult<T>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Loading -> "Loading[data=$data]"
        }
    }
}
