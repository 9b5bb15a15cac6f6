/*
 * Retrofit interface for the reading backend, where each of the five calls is a suspend POST whose
 * reply comes wrapped in DxResponse. Task lists and record lists are queried with a QueryInfo
 * body, downloaded tasks are acknowledged with a NotifyTaskDownRequest, files go up as a multipart
 * body, and records as MrRecordUpload.
 */
package com.valvadex.dxreading.net

import com.valvadex.dxcommon.source.DxResponse
import com.valvadex.dxcommon.util.QueryInfo
import com.valvadex.dxreading.data.NotifyTaskDownRequest
import com.valvadex.dxreading.data.UploadFileResponse
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.db.entity.MrTaskList
import com.valvadex.dxreading.net.upload.MrRecordUpload
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST

interface LocalApi {

    @POST("api/meterReading/mrReadingTask/app/taskList")
    suspend fun getMrTaskList(@Body builder: QueryInfo): DxResponse<MrTaskList>

    @POST("api/meterReading/mrReadingTask/app/taskDownloadCallBack")
    suspend fun downloadCallback(@Body taskIds: NotifyTaskDownRequest): DxResponse<String>

    @POST("api/system/file/upload")
    suspend fun uploadFiles(@Body files: MultipartBody): DxResponse<UploadFileResponse>

    @POST("api/meterReading/mrReadingRecord/app/uploadRecord")
    suspend fun uploadMrRecord(@Body mrRecordUpload: MrRecordUpload): DxResponse<String>

    /**
     * The out projection lets the DxResponse carry any subtype of List<MrRecord>.
     */
    @POST("api/meterReading/mrReadingRecord/app/recordList")
    suspend fun loadReadingRecordList(
        @Body builder: QueryInfo,
    ): DxResponse<out List<MrRecord>>

}
