/*
 * Contract for a paging source that publishes items and per-load results as LiveData, driven by
 * reloadWithParams and load.
 */
package com.valvadex.android.dxframeworkkt.data.paging

import androidx.lifecycle.LiveData

interface IDxPagingSource<RequestType, ItemType> {

    fun hasMore(): Boolean

    fun dataLiveData(): LiveData<List<ItemType>>

    fun resultLiveData(): LiveData<DxPagingResult<ItemType>>

    fun reloadWithParams(initParams: RequestType)

    fun load(loadType: LoadType)

}
