/*
 * Declares task access: one source downloads the task list, another takes a possibly null list of
 * MrTask and downloads their records, and locally stored tasks can be read directly.
 */
package com.valvadex.dxreading.repository

import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.dxreading.data.TaskListDownResult
import com.valvadex.dxreading.db.entity.MrTask
import com.valvadex.dxreading.db.entity.MrTaskList

import kotlinx.coroutines.CoroutineScope

interface IMrTaskRepository {

    /**
     * 从远程地址下载所有抄表任务
     */
    fun downloadTasksSource(scope: CoroutineScope): IDxSource<Unit, MrTaskList>

    /**
     * 把抄表任务所包含的记录，全部下载下来
     */
    fun downloadMrRecordSource(scope: CoroutineScope, tasks: List<MrTask>?): IDxSource<List<MrTask>, TaskListDownResult>

    fun loadLocalTasks(): List<MrTask>
}
