/*
 * Serves task rows from a single task database stored at moduleRoot/meterReadingTask.db. Each
 * public call goes through getMrTaskDao, which rebuilds the path, creates the folder if needed,
 * logs it, and asks MrTaskDatabase.createInstance for the database. createInstance returns the
 * cached instance while the path stays the same.
 */
package com.valvadex.dxreading.db

import com.elvishew.xlog.XLog
import com.valvadex.dxreading.db.dao.MrTaskDao
import com.valvadex.dxreading.db.entity.MrTask
import com.valvadex.dxreading.manager.MrFileManager
import java.io.File

object MrTaskDbManager {
    /**
     * Reassigned on every DAO request, so it always holds the last instance returned by
     * createInstance.
     */
    private lateinit var mrTaskDatabase: MrTaskDatabase

    private fun getMrTaskDao(): MrTaskDao {
        val file = File(MrFileManager().moduleRoot, MR_TASK_DB_NAME)
        XLog.d("DB文件路径：" + file.absolutePath)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        mrTaskDatabase = MrTaskDatabase.createInstance(file)
        XLog.d("初始化任务database")
        return mrTaskDatabase.mrTaskDao()
    }

    fun insertTask(task: MrTask) {
        getMrTaskDao().insertTask(task)
    }


    fun getTask(taskid: Int): MrTask {
        return getMrTaskDao().getTask(taskid)
    }

    fun updateTaskStatus(taskid: Int, status: String) {
        getMrTaskDao().updateTaskStatus(taskid, status)
    }

    fun getTaskList(): List<MrTask> {
        return getMrTaskDao().getTaskList()
    }

    fun getTaskStatus(taskid: Int): String {
        return getMrTaskDao().getTaskStatus(taskid)
    }

    fun getUploadTaskList(): List<MrTask> {
        return getMrTaskDao().getUploadTaskList()
    }

}
