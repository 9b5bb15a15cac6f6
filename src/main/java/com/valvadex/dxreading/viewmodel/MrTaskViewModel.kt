/*
 * Exposes two repository-built download sources tied to the ViewModel's coroutine scope, plus a
 * LiveData of locally stored tasks. downloadMrRecord re-runs the record source with the chosen
 * task list. loadLocalTasks reads tasks from the repository, fills each task's site counters from
 * the stored record statistics, and then posts the list. On any exception it shows the message and
 * posts null instead.
 */
package com.valvadex.dxreading.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.dxcommon.util.showToast
import com.valvadex.dxreading.data.TaskListDownResult
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.entity.MrTask
import com.valvadex.dxreading.db.entity.MrTaskList
import com.valvadex.dxreading.repository.IMrTaskRepository

class MrTaskViewModel @ViewModelInject constructor(private val mrTaskRepository: IMrTaskRepository) : ViewModel() {
    val mrTaskSource: IDxSource<Unit, MrTaskList> = mrTaskRepository.downloadTasksSource(viewModelScope)
    var mrRecordSource: IDxSource<List<MrTask>, TaskListDownResult> =
        mrTaskRepository.downloadMrRecordSource(viewModelScope, null)
    var mrLocalTaskLiveData = MutableLiveData<List<MrTask>>()

    fun downloadMrRecord(data: List<MrTask>) {
        mrRecordSource.reloadWithParams(data)
    }

    fun loadLocalTasks() {
        try {
            val taskList = mrTaskRepository.loadLocalTasks()
            taskList.forEach {
                MrRecordDbManager.getTaskMrStatistics(
                    it.id
                )?.let { st ->
                    it.shouldReadingSiteNum = st.totalCount - st.noReadCount
                    it.readingSiteNum = st.readCount
                    it.unReadingSiteNum = st.noReadCount
                    it.taskSiteNum = st.totalCount
                }
            }
            mrLocalTaskLiveData.postValue(taskList)
        } catch (e: Exception) {
            showToast(e.message)
            mrLocalTaskLiveData.postValue(null)
        }
    }
}
