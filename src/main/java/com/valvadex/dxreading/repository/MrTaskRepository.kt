/*
 * Downloads meter-reading tasks and their record details from the remote API and stores them
 * locally. downloadTasksSource wraps the task-list request in a source tied to a coroutine scope.
 * downloadMrRecordSource walks a given task list and collects each task's outcome in one
 * TaskListDownResult. For each task not yet downloaded, downloadMrRecord fetches the records,
 * writes them locally, notifies the server, and only then marks the task DOWNLOADED.
 */
package com.valvadex.dxreading.repository

import com.elvishew.xlog.XLog
import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.dxcommon.source.DxApiSource
import com.valvadex.dxcommon.source.DxResponse
import com.valvadex.dxcommon.source.DxSimpleSource
import com.valvadex.dxcommon.source.getDataOrThrow
import com.valvadex.dxcommon.util.QueryBuilder
import com.valvadex.dxcommon.util.logger.XLoger
import com.valvadex.dxreading.data.NotifyTaskDownRequest
import com.valvadex.dxreading.data.TaskListDownResult
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.MrTaskDbManager
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.db.entity.MrTask
import com.valvadex.dxreading.db.entity.MrTaskList
import com.valvadex.dxreading.net.MrApiManager
import kotlinx.coroutines.CoroutineScope

/**
 * 抄表任务相关逻辑仓库
 */
class MrTaskRepository : IMrTaskRepository {
    val TAG = this.javaClass.getName()


    override fun downloadTasksSource(scope: CoroutineScope): IDxSource<Unit, MrTaskList> {
        return object : DxApiSource<Unit, MrTaskList>(scope, Unit) {
            override suspend fun doDxRequest(param: Unit): DxResponse<MrTaskList> {
                // No conditions are added before building, so the task-list request carries no
                // filters.
                val info = QueryBuilder().Builder()
                val api = MrApiManager().api
                return api.getMrTaskList(info)
            }
        }
    }

    override fun downloadMrRecordSource(
        scope: CoroutineScope,
        tasks: List<MrTask>?
    ): IDxSource<List<MrTask>, TaskListDownResult> {
        return object : DxSimpleSource<List<MrTask>, TaskListDownResult>(scope, tasks) {
            override suspend fun doDxRequest(list: List<MrTask>): TaskListDownResult {
                val result = TaskListDownResult()
                list.forEach { task ->
                    if(isTaskDownloaded(task)) {
                        result.replace(task)
                        return@forEach
                    }
                    try {
                        XLog.d("开始下载任务【${task.id}】-区本【${task.areaBookNo}】明细...")
                        downloadMrRecord(task)
                        XLog.d("任务【${task.id}】-区本【${task.areaBookNo}】明细下载完成")
                        result.succ(task)
                    } catch (e: Exception) {
                        XLoger.e(
                            "任务【${task.id}】-区本【${task.areaBookNo}】明细下载失败",
                            e
                        )
                        result.error(task, e.message.toString())
                    }
                }
                return result
            }
        }

    }

    suspend fun downloadMrRecord(task: MrTask): List<MrRecord> {
        var info = QueryBuilder()
            .isEquals("taskId", task.id)
            .Builder()
        val api = MrApiManager().api
        val list = api.loadReadingRecordList(info).getDataOrThrow()
        // A null or empty list throws before anything is written, so no local rows exist for that
        // task.
        if (list.isNullOrEmpty()) {
            throw Exception("任务【${task.id}】-区本【${task.areaBookNo}】-对应的抄表明细不能为空")
        }
        // Local rows are written before the server callback. If the callback throws, the rows stay
        // but the status is not set to DOWNLOADED, so a later run downloads the task again.
        MrTaskDbManager.insertTask(task)
        MrRecordDbManager.insertAll(task, list)

        // 调用接口-已下载
        var notifyTaskDownRequest = NotifyTaskDownRequest(listOf(task.id))
        MrApiManager().api.downloadCallback(notifyTaskDownRequest).getDataOrThrow()
        // 更新抄表状态为-已下载
        MrTaskDbManager.updateTaskStatus(task.id, "DOWNLOADED")

        XLog.d("任务【${task.id}】-区本【${task.areaBookNo}】状态更新成功")
        return list
    }

    override fun loadLocalTasks(): List<MrTask> {
        return MrTaskDbManager.getTaskList()
    }

    /**
     * 任务已下载
     */
    fun isTaskDownloaded(task:MrTask):Boolean{
        try {
            // True only when the task's own status is "GENERATED" and the stored status is
            // "DOWNLOADED". Any lookup error yields false, which causes the task to be downloaded
            // again.
            return (task.taskStatus=="GENERATED"
                    && MrTaskDbManager.getTaskStatus(task.id)=="DOWNLOADED")
        }catch (e:Exception){
            // 出错不处理错误
            return false
        }

    }
}
