/*
 * Loads data of type T for request params of type R and publishes two streams: a status stream of
 * DxResult values and a plain data stream. Each Request posted to requestLiveData is turned by
 * switchMap into a flow. That flow runs doRequest on the dispatcher, emits Loading and then
 * Success or Error, and saves the result locally. When a subclass supplies a local LiveData, it
 * feeds the data stream first.
 */
package com.valvadex.android.dxframeworkkt.data.source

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

abstract class DxAbsSource<R :Any, T>(
    private val coroutineScope:CoroutineScope,
    initParams: R? = null,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
):IDxSource<R, T>{

    // When a local source exists, its first value is shown before the remote results are wired up
    private fun initLoad(params: R?) {
        loadLocally()?.let { localLiveData: LiveData<T> ->
            setCurrentResult(DxResult.Loading(null, true))
            dataLiveData.addSource(localLiveData) {
                if (it != null) {
                    dataLiveData.value = it
                    setCurrentResult(DxResult.Success(it))
                }
                // Remote wiring starts only after the first local emission. So initResultLiveData
                // already sees the local value, and a present value makes the first request a
                // refresh rather than a reload.
                initResultLiveData(params)
                dataLiveData.removeSource(localLiveData)
                // The one-shot observer is swapped for one that only mirrors later local values.
                // In this branch, remote results reach the data stream only through the local
                // LiveData.
                dataLiveData.addSource(localLiveData) { localData ->
                    if (dataLiveData.value != localData) {
                        dataLiveData.value = localData
                    }
                }

            }
        } ?: run {
            initResultLiveData(params)
            // Without local storage, the data stream follows Loading and Success payloads, and
            // Error results leave it unchanged.
            dataLiveData.addSource(resultLiveData) { newResult: DxResult<T> ->
                val newData: T? = when(newResult){
                    is DxResult.Loading -> {
                        newResult.data
                    }
                    is DxResult.Success -> {
                        newResult.data
                    }
                    else -> return@addSource
                }
                if (dataLiveData.value != newData){
                    dataLiveData.setValue(newData)
                }
            }

        }

    }


    private var requestLiveData: MutableLiveData<Request<R>> = MutableLiveData()
    private val resultLiveData: MediatorLiveData<DxResult<T>> = MediatorLiveData()

    private val dataLiveData: MediatorLiveData<T> = MediatorLiveData<T>()

    init {
        initLoad(initParams)
    }

    internal fun initResultLiveData(params: R?) {
        // switchMap drops the previous request's flow when a new Request is posted, so only the
        // latest request's results reach resultLiveData.
        val data = requestLiveData.switchMap {
            getFlow(it).asLiveData()
        }
        resultLiveData.addSource(data){
            setCurrentResult(it)
        }

        if (null != params) {
            // removeCache is true only when no data is shown yet, for example on first launch with
            // nothing cached.
            loadData(getCurrentData() == null, params)
        }
    }



    override fun reloadWithParams(params: R) {
        loadData(true, params)
    }

    override fun reload() {
        // Reuses the last params; before any request has been made, this does nothing.
        requestLiveData.value?.params?.let {loadData(true, it)}
    }

    override fun refresh() {
        // Like reload, but with reload false, so the Loading state keeps the currently shown data.
        requestLiveData.value?.params?.let {loadData(false, it)}
    }

    private fun loadData(removeCache: Boolean, request: R) {
        requestLiveData.value = Request(removeCache, request)
    }

    internal fun setCurrentResult(result: DxResult<T>) {

        // Equal results are skipped, so observers are not notified twice for the same state.
        if (resultLiveData.value != result) {
            resultLiveData.value = result
        }

    }




    private fun getFlow(request: Request<R>): Flow<DxResult<T>> {

        // A reload shows Loading with null data, while a refresh keeps the current data visible
        // during loading.
        val currentData = if (request.reload) null else getCurrentData()
        return flow<DxResult<T>> {
            val data = doRequest(request.params)
            emit(DxResult.Success(data))
            // Runs after Success is emitted. An exception thrown here is caught below and emits an
            // Error after that Success.
            saveToLocal(data)
        }
            .onStart {
                Log.d(TAG, "load-$request")
            }
            .onCompletion { e ->
                Log.d(TAG, "completion-$request exception $e")
            }
            .catch { e ->
                var message = getErrorMsg(e)
                emit(DxResult.Error(e, message, request.reload))
                onLoadError(e, message)
                Log.d(TAG, "error-$request,exception:$e")
            }
            .flowOn(dispatcher)
            .stateIn(
                DxResult.Loading(currentData, request.reload),
                coroutineScope
            )

    }


    abstract suspend fun doRequest(param: R): T

    protected open fun getErrorMsg(throwable: Throwable): String {
        // Falls back to a fixed text when the throwable has no message.
        return throwable.message ?: "未知错误"
    }

    private fun getCurrentData(): T? {
        return dataLiveData.value

    }


    override fun resultLiveData(): LiveData<DxResult<T>> = resultLiveData
    override fun dataLiveData(): LiveData<T> = dataLiveData


    protected open fun onLoadError(throwable: Throwable, msg: String) {

    }

    companion object {

        private val TAG = DxAbsSource::class.simpleName

    }

    /**
     * Returning a LiveData of cached data enables the local branch of initLoad; null means remote
     * only.
     */
    open fun loadLocally(): LiveData<T>? {
        return null
    }


    open fun saveToLocal(result: T) {

    }
}
