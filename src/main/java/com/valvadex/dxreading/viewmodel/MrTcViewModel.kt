/*
 * Collects the stored meter-reading statistics for every local task and posts them through
 * mMrStatisticsLiveData. Tasks that have no statistics are skipped. On an exception a toast shows
 * the message and nothing is posted, so observers keep their previous value.
 */
package com.valvadex.dxreading.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valvadex.dxcommon.util.showToast
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.MrTaskDbManager
import com.valvadex.dxreading.db.view.MrStatistics

class MrTcViewModel : ViewModel() {
    var mMrStatisticsLiveData = MutableLiveData<List<MrStatistics>>()
    fun loadMrStatistics() {
        try {
            val tasks = MrTaskDbManager.getTaskList()
            val stList = mutableListOf<MrStatistics>()
            tasks.forEach { task ->
                MrRecordDbManager.getTaskMrStatistics(taskId = task.id)?.let {
                    stList.add(it)
                }
            }
            mMrStatisticsLiveData.postValue(stList)
        } catch (e: Exception) {
            showToast(e.message)
        }
    }
}
