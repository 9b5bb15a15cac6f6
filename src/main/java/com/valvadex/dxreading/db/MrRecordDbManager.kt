/*
 * Routes meter-reading record and file operations to a database for each month, chosen by the
 * task's plan date. Methods that take a task id first load the task through MrTaskDbManager. They
 * then build the month folder path, open or reuse that database, and forward the call to a DAO.
 * Methods that take an MrTask skip this lookup. Opened databases are cached here by path, on top
 * of MrRecordDatabase's own cache.
 */
package com.valvadex.dxreading.db

import androidx.collection.ArrayMap
import com.valvadex.dxcommon.util.TimeUtil
import com.valvadex.dxreading.db.dao.MrFileDao
import com.valvadex.dxreading.db.dao.MrRecordDao
import com.valvadex.dxreading.db.entity.MrFile
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.db.entity.MrTask
import com.valvadex.dxreading.db.view.MrStatistics
import com.valvadex.dxreading.manager.MrFileManager
import java.io.File

object MrRecordDbManager {

    // One database per month of the task's plan date, keyed by file path
    private val mDbMap = ArrayMap<String, MrRecordDatabase>()

    /**
     * The path is moduleRoot/<plan date formatted as yyyy.MM>/meterReading.db. All tasks planned
     * in the same month therefore share one file and one database instance.
     */
    private fun getDataBase(task: MrTask): MrRecordDatabase {
        val file = File(MrFileManager().moduleRoot.absolutePath + File.separator + TimeUtil.format(task.planDate, "yyyy.MM"), MR_DB_NAME)
        // The month folder is created first so that the database file can be created inside it
        // when it is first opened.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        val opened = mDbMap[file.path]

        if (opened != null) {
            return opened
        }

        val database = MrRecordDatabase.getDatabase(file)
        mDbMap[file.path] = database
        return database
    }


    /**
     * Each call by id reads the task from the task database to get its plan date. The task must
     * already have been inserted there before any of its records are touched.
     */
    private fun getMrRecordDao(taskId: Int): MrRecordDao {
        val task = MrTaskDbManager.getTask(taskId)
        val database = getDataBase(task)
        return database.mrRecordDao()
    }

    fun insertAll(task: MrTask, records: List<MrRecord>) {
        getDataBase(task).mrRecordDao().insertAll(records)
    }

    fun insertMrRecord(taskId: Int, record: MrRecord) {
        getMrRecordDao(taskId).insertMrRecord(record)
    }

    fun getNoReadRecordList(taskId: Int): List<MrRecord> {
        return getMrRecordDao(taskId).getNoReadRecordList(taskId)
    }

    fun getRecordList(taskId: Int): List<MrRecord> {
        return getMrRecordDao(taskId).getRecordList(taskId)
    }

    fun getNeedUploadRecordList(task: MrTask): List<MrRecord> {
        return getDataBase(task).mrRecordDao().getNeedUploadRecordList(task.id)
    }

    fun updateRecordStatus(task: MrTask, recordId: Int, status: String) {
        getDataBase(task).mrRecordDao().updateRecordStatus(recordId, status)
    }

    fun getTaskMrStatistics(taskId: Int): MrStatistics? {
        return getMrRecordDao(taskId).getTaskMrStatistics(taskId)
    }

    private fun getMrFileDao(taskId: Int): MrFileDao {
        val task = MrTaskDbManager.getTask(taskId)
        return getDataBase(task).mrFileDao()
    }

    fun saveFile(taskId: Int,mrFile: MrFile) {
        getMrFileDao(taskId).saveFile(mrFile)
    }

    fun saveFiles(taskId: Int,mrFiles: List<MrFile>) {
        getMrFileDao(taskId).saveFiles(mrFiles)
    }

    /**
     * taskId only selects the month database. The query itself filters by file type and meter id,
     * not by task, so it matches files for that meter from every task in the same month.
     */
    fun getFiles(taskId: Int,mrFileType: Int, meterId: Int): List<MrFile> {
        return getMrFileDao(taskId).getFiles(mrFileType, meterId)
    }

    fun getFileNoUploaded(taskId: Int,mrFileType: Int, meterId: Int): List<MrFile> {
        return getMrFileDao(taskId).getFileNoUploaded(mrFileType, meterId)
    }
}
