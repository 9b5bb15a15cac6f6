/*
 * Loads pages of items through subclass hooks and publishes them as LiveData. Each load call wraps
 * a request in a PageRequest and sets it on requestLiveData, and switchMap turns it into a flow
 * from getFlow that fetches, converts, merges and picks the next page. resultLiveData carries
 * Loading, Success and Error states, while dataLiveData keeps only the item list. currentRequest
 * marks a load in flight and nextRequest the page LOAD_MORE fetches next; load and the flows both
 * read and write these two fields.
 */
package com.valvadex.android.dxframeworkkt.data.paging

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import com.valvadex.android.dxframeworkkt.util.stateIn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class DxAbsPagingSource<RequestType, ResponseType, ItemType>(
    private val scope: CoroutineScope,
    private var initRequest: RequestType,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : IDxPagingSource<RequestType, ItemType> {
    companion object {
        private val TAG = DxAbsPagingSource::class.simpleName
    }

    private var currentRequest: PageRequest<RequestType>? = null
    private var nextRequest: RequestType? = null

    private val requestLiveData = MutableLiveData<PageRequest<RequestType>>()
    /**
     * Mirrors only Loading and Success results, so an Error leaves the last list in place.
     */
    private var dataLiveData = MediatorLiveData<List<ItemType>>()
    private val mutex = Mutex()
    private var resultLiveData: LiveData<DxPagingResult<ItemType>>

    init {
        // switchMap drops the LiveData of the previous request when a new one is set, so only the
        // latest request feeds resultLiveData.
        resultLiveData = requestLiveData.switchMap { request ->
            getFlow(request).asLiveData()
        }
        dataLiveData.addSource(resultLiveData) { result ->
            if (result is DxPagingResult.Loading) {
                dataLiveData.value = result.data
            } else if (result is DxPagingResult.Success) {
                dataLiveData.value = result.data
            }
        }
        // Runs during base construction, so the first RELOAD uses the initRequest passed in.
        load(LoadType.RELOAD)
    }


    override fun reloadWithParams(initParams: RequestType) {
        this.initRequest = initParams
        load(LoadType.RELOAD)
    }


    override fun dataLiveData(): LiveData<List<ItemType>> {
        return dataLiveData
    }


    override fun resultLiveData(): LiveData<DxPagingResult<ItemType>> {
        return resultLiveData
    }

    /**
     * False until a Success sets a next request, and false again once getNextRequest returns null.
     */
    override fun hasMore(): Boolean {
        return nextRequest != null
    }


    /**
     * Sets a LiveData value directly, so it has to be called on the main thread.
     */
    final override fun load(loadType: LoadType) {
        val request: PageRequest<RequestType> = when (loadType) {
            LoadType.LOAD_MORE -> {
                // Any load in flight, including a refresh, blocks LOAD_MORE.
                if (currentRequest != null) {
                    return // 避免重复加载
                }
                // No next page means LOAD_MORE does nothing.
                val request = nextRequest ?: return
                PageRequest(request, loadType)
            }

            LoadType.REFRESH, LoadType.RELOAD -> {
                // REFRESH and RELOAD both restart from initRequest; they differ only in which data
                // getFlow starts from.
                PageRequest(initRequest, loadType)
            }
        }
        requestLiveData.value = request
    }

    private fun getFlow(pageRequest: PageRequest<RequestType>): Flow<DxPagingResult<ItemType>> {
        // RELOAD starts from an empty list so the display clears while loading; REFRESH and
        // LOAD_MORE keep the current items visible.
        var data: List<ItemType> =
            if (pageRequest.loadType == LoadType.RELOAD) mutableListOf<ItemType>() else getCurrentData()
        return flow<DxPagingResult<ItemType>> {
            val response = loadPageData(pageRequest)
            val pageData = processResponse(response)
            data = when (pageRequest.loadType) {
                LoadType.RELOAD, LoadType.REFRESH -> pageData
                LoadType.LOAD_MORE -> {
                    // Appends the new page, e.g. 20 shown items plus a 10-item page gives 30.
                    data + pageData
                }
            }
            val next = getNextRequest(pageRequest, response, pageData)
            emit(
                DxPagingResult.Success(
                    data, pageRequest.loadType, next != null
                )
            )
            // Set only after a successful emit; on error it keeps its old value, so the next
            // LOAD_MORE retries the same page. A request superseded by a newer one sets nothing.
            if (requestLiveData.value === pageRequest) {
                nextRequest = next
            }
        }.onStart {
            Log.d(TAG, "load-$pageRequest")
            // Marks this request as in flight before any page data is fetched.
            mutex.withLock {
                currentRequest = pageRequest
            }
        }.onCompletion {
            // Logs the finishing request, which a newer load may have replaced in currentRequest.
            Log.d(TAG, "completion-$pageRequest")
            mutex.withLock {
                // Cleared only by its own request, so a newer load still blocks LOAD_MORE.
                if (currentRequest === pageRequest) {
                    currentRequest = null
                }
            }
        }.catch { cause ->
            Log.d(TAG, "error-${cause}")
            val errorMsg = getErrorMsg(cause)
            emit(
                DxPagingResult.Error(
                    cause,
                    errorMsg,
                    pageRequest.loadType,
                    hasMore()
                )
            )
            // Called after the Error result has been emitted.
            onLoadError(cause, errorMsg)
        }.flowOn(dispatcher).stateIn(
            DxPagingResult.Loading(data, pageRequest.loadType), scope
        )
    }

    protected open fun getErrorMsg(cause: Throwable): String {
        // Used when the exception carries no message.
        return cause.message ?: "未知错误"
    }

    private fun getCurrentData(): List<ItemType> {
        // Falls back to an empty list before the first result arrives.
        return dataLiveData.value ?: mutableListOf()
    }


    abstract fun processResponse(response: ResponseType): List<ItemType>

    /**
     * Returning null marks the last page.
     */
    abstract fun getNextRequest(
        currentRequest: PageRequest<RequestType>, response: ResponseType, pageData: List<ItemType>
    ): RequestType?

    abstract suspend fun loadPageData(pageRequest: PageRequest<RequestType>): ResponseType

    /**
     * No-op hook for subclasses that want to react to a failed load.
     */
    protected open fun onLoadError(cause: Throwable, errorMsg: String) {}
}
