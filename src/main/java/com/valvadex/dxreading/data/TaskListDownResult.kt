/*
 * Collects the outcome of each downloaded task in three lists: succeeded, failed with an error
 * text, and replaced. Each add method returns the same instance, so calls can be chained, as in
 * result.succ(a).error(b, "msg").
 */
package com.valvadex.dxreading.data

import com.valvadex.dxreading.db.entity.MrTask

class TaskListDownResult() {
    var succTasks: MutableList<MrTask> = ArrayList()//成功下载的任务
    var errorTasks: MutableList<TaskDownResult> =ArrayList()//下载失败的任务
    var replaceTask: MutableList<MrTask> = ArrayList()//被替换的任务
    fun succ(task: MrTask):TaskListDownResult {
        succTasks.add(task)
        return this
    }
    fun replace(task: MrTask):TaskListDownResult {
        replaceTask.add(task)
        return this
    }
    /**
     * Wraps the task and its message in a TaskDownResult; adding the same task twice gives two
     * entries.
     */
    fun error(task: MrTask,error:String):TaskListDownResult {
        errorTasks.add(TaskDownResult(task,error))
        return this
    }
}
