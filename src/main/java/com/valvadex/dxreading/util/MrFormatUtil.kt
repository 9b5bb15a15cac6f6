/*
 * Turns stored file records into two forms: image MediaInfo entries for display, and a multipart
 * form body for upload. Both read each record's url, and the upload opens that url as a local file
 * path.
 */
package com.valvadex.dxreading.util

import com.valvadex.camerax.data.MediaInfo
import com.valvadex.camerax.util.TYPE_IMAGE
import com.valvadex.dxreading.db.entity.MrFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object MrFormatUtil {

    /**
     * A null list gives an empty result. Every entry is typed as an image, with its flag set to
     * false.
     */
    fun formatPhotos(files: List<MrFile>?): ArrayList<MediaInfo> {
        val list: ArrayList<MediaInfo> = ArrayList<MediaInfo>();
        if (files != null) {
            for(file in files) {
                list.add(MediaInfo(TYPE_IMAGE, file.url, false));
            }
        }
        return list;
    }

    /**
     * 文件上传
     */
    fun getUploadFileBody(pathList: List<MrFile>): MultipartBody {
        //创建一个MultipartBody的内部静态类Builder
        val builder: MultipartBody.Builder = MultipartBody.Builder();
        //设置它的type
        builder.setType(MultipartBody.FORM);
        // Every file goes under the same field name "files", in list order. One trailing
        // underscore is cut from the sent name, so "a.jpg_" is sent as "a.jpg". OkHttp reads the
        // file's bytes when the body is written, not here.
        for(file in pathList) {
            val loopFile = File(file.url)
            val fileBody: RequestBody = loopFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            //第一个参数是字段名，第二个参数是文件名（去掉末尾的"_"），第三个参数是RequestBody
            val fileName = loopFile.name;
            builder.addFormDataPart(
                "files",
                if(fileName.endsWith("_")) {fileName.substring(0, fileName.length-1)} else {fileName},
                fileBody
            );
        }
        return builder.build();
    }
}
