/*
 * Contract for a source that takes params of type R and publishes results of type T as LiveData.
 */
package com.valvadex.android.dxframeworkkt.data.source

import androidx.lifecycle.LiveData

interface IDxSource<R, T> {

    fun resultLiveData(): LiveData<DxResult<T>>

    fun dataLiveData(): LiveData<T>

    fun refresh()

    fun reload()

    fun reloadWithParams(params: R)

}
