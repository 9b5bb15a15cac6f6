package com.valvadex.dxreading.net.upload

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valvadex.dxcommon.source.getDataOrThrow
import com.valvadex.dxcommon.util.logger.XLoger
import com.valvadex.dxreading.data.Data
import com.valvadex.dxreading.data.FILE_UPLOADED
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.MrTaskDbManager
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.net.MrApiManager
import com.valvadex.dxreading.util.MrFormatUtil
import com.google.gson.Gson

class MrDataUploadWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    val TAG = javaClass.name

    override suspend fun doWork(): Result {

        // This try covers reading the tasks and records to upload; each record's upload has its own
        // try below.
        try {

            val uploadTaskList = MrTaskDbManager.getUploadTaskList()

            uploadTaskList.map { task ->
                MrRecordDbManager.getNeedUploadRecordList(task).map { record ->
                    // Each record has its own try, so a refused or failed upload leaves only that
                    // record unmarked and the records after it are still sent in this run.
                    try {
                        val fileServiceIds = uploadFiles(record)
                        //上传抄表数据
                        XLoger.i("----开始上传用户号：${record.waterUserCustomerCode}（抄读记录ID：${record.id}） 抄表数据----")
                        val mrRecordUpload = MrRecordUpload(
                            changeQuantity = record.changeQuantity,
                            changeRate = record.changeRate,
                            changeStatus = record.changeStatus,
                            imageList = fileServiceIds,
                            latitude = record.latitude,
                            longitude = record.longitude,
                            recordId = record.id,
                            thisCalculateNum = record.thisCalculateNum,
                            thisCalculateQuantity = record.thisCalculateQuantity,
                            thisEstimateQuantity = record.thisEstimateQuantity,
                            thisQuantity = record.thisQuantity,
                            thisReadingNum = record.thisReadingNum,
                            thisReadingStatus = record.thisReadingStatus,
                            thisReadingTime = record.thisReadingTime
                        )

                        XLoger.i("MrRecordUpload:" + Gson().toJson(mrRecordUpload))

                        MrApiManager().api.uploadMrRecord(mrRecordUpload).getDataOrThrow()

                        //更新抄表记录状态
                        XLoger.i("开始更新【抄读记录ID：${record.id}】状态")
                        // The record is marked only after the server accepted it; a thrown error or a
                        // non-zero code leaves it unmarked.
                        MrRecordDbManager.updateRecordStatus(task, record.id!!, "UPLOADED")
                        XLoger.i("----更新【抄读记录ID：${record.id}】状态为“已上传” ，抄表数据上传结束----")
                    } catch (e: Exception) {
                        XLoger.e("Exception", e)
                    }
                }
            }

        } catch (e: Exception) {
            XLoger.e("Exception", e)
        }

        // Success is returned even after a caught exception. A record whose upload threw keeps its
        // old status, because its status update never ran, and the service's next run sends it.
        return Result.success()
    }

    /**
     * 上传图片
     */
    private suspend fun uploadFiles(record: MrRecord): List<Int> {

        val res = ArrayList<Int>()
        //获取未上传的文件
        val files = if (record.taskId != null && record.meterId != null) {
            MrRecordDbManager.getFileNoUploaded(
                record.taskId,
                0,
                record.meterId
            )
        } else {
            ArrayList()
        }

        if (files.isEmpty()) {
            return res
        }


        val multipartBody = MrFormatUtil.getUploadFileBody(files)
        XLoger.i("----开始上传用户号：${record.waterUserCustomerCode} （抄读记录ID：${record.id}）附件----")
        val response = MrApiManager().api.uploadFiles(multipartBody)
        val data = response.getDataOrThrow()
        //保存服务与ServiceId
        val datas: List<Data>? = data?.data
        XLoger.i("文件数量：" + files.size + "个")
        XLoger.i("文件路径：" + files.toList().toString())
        // When the response carries no data, no file is marked and the record is sent with no file
        // ids.
        if (datas != null) {
            // A count mismatch, such as 3 files but 2 returned ids, throws before any file is
            // marked or saved.
            if (datas.size != files.size) {
                throw RuntimeException("上传文件服务器返回结果数量不一致！")
            }
            // Server results are matched to files by position: the i-th returned id and fileType
            // go to files[i].
            datas.forEachIndexed { i, fileData ->
                res.add(fileData.id)
                files[i].serviceId = fileData.id.toString()
                files[i].mrFileStatus = FILE_UPLOADED
                files[i].fileType = fileData.fileType
            }
            XLoger.i("开始更新【抄读记录ID：${record.id}】附件状态")
            // Files can only be non-empty when taskId was non-null, so this save runs whenever
            // files were uploaded.
            record.taskId?.let { taskId ->
                MrRecordDbManager.saveFiles(taskId, files)
                XLoger.i("----更新【抄读记录ID：${record.id}】附件状态为“已上传” ，上传附件结束----")
            }

            return res
        }
        return res
    }
}
