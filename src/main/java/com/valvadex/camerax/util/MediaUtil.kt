/*
 * Opens the camera, OCR and media-preview screens, and compresses images on disk. Each camera or
 * OCR start fills a new ExtraInfo with the mode flags, flash setting, file path, marker and either
 * video duration or scan limit. It puts that object in the intent under "extra_info" and calls
 * startActivityForResult with START_CAMERA_REQUEST_CODE, so the caller's onActivityResult must
 * check that code. Fragment overloads take requireActivity() and pass it to the Activity versions.
 * Photo and video previews become a one-item MediaInfo list for previewMedia, which starts
 * MediaPreviewActivity with no result expected.
 */
package com.valvadex.camerax.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.valvadex.camerax.data.ExtraInfo
import com.valvadex.camerax.data.MediaInfo
import com.valvadex.camerax.view.DxCameraXActivity
import com.valvadex.camerax.view.MediaPreviewActivity
import java.io.File
import top.zibin.luban.Luban

object MediaUtil {
    /**
     * Activity 使用该方法
     * 跳转至拍照页面
     * isFlash 是否开启闪光灯硬编码
     * filePath 图片缓存路径
     */
   fun startTakePhoto(activity: Activity, isFlash: Boolean, filePath: String, marker: String) {
        // A photo has no duration, so 0 is passed as the video duration.
        startDxCameraActivity(activity, TYPE_IMAGE, isFlash, filePath, marker, 0)
    }

    /**
     * Fragment 使用该方法
     * 跳转至拍照页面
     *
     * @param isFlash  是否开启闪光灯
     * @param filePath 文件存放路径
     */
    fun startTakePhoto(fragment: Fragment, isFlash: Boolean, filePath: String, marker: String) {
        // requireActivity() throws IllegalStateException if the fragment is not attached to an
        // activity.
        startDxCameraActivity(fragment.requireActivity(), TYPE_IMAGE, isFlash, filePath, marker, 0)
    }

    /**
     * Activity 使用该方法
     * 跳转至录像页面
     */
    fun startRecordVideo(
        activity: Activity,
        isFlash: Boolean,
        filePath: String,
        videoduration: Int
    ) {
        // Video recording passes an empty marker; only photo and OCR starts forward one.
        startDxCameraActivity(activity, TYPE_VIDEO, isFlash, filePath, "", videoduration)
    }

    /**
     * Fragment 使用该方法
     * 跳转至录像页面
     *
     * @param isFlash  是否开启闪光灯
     * @param filePath 文件存放路径
     */
    fun startRecordVideo(
        fragment: Fragment,
        isFlash: Boolean,
        filePath: String,
        videoduration: Int
    ) {
        startDxCameraActivity(
            fragment.requireActivity(),
            TYPE_VIDEO,
            isFlash,
            filePath,
            "",
            videoduration
        )
    }

    /**
     * Activity 使用该方法
     * OCR扫描
     *
     * @param isFlash  是否开启闪光灯
     * @param filePath 文件存放路径
     * @param maxNum   文字扫描最大次数，超过后返回
     */
    fun startOcr(
        activity: Activity,
        ocrActivity: Class<*>,
        isFlash: Boolean,
        filePath: String,
        marker: String,
        maxNum: Int
    ) {
        // The caller chooses the target class, which receives the same "extra_info" payload as the
        // camera screen.
        startOcrActivity(activity, ocrActivity, isFlash, filePath, marker, maxNum)
    }

    /**
     * 启动扫描页
     *
     * @param activity 上下文
     * @param isFlash  是否开启闪光灯
     * @param filePath 文件存放路径
     * @param maxNum   文字扫描最大次数，超过后返回
     */
    private fun startOcrActivity(
        activity: Activity,
        ocrActivity: Class<*>,
        isFlash: Boolean,
        filePath: String,
        marker: String,
        maxNum: Int
    ) {
        val intent = Intent(activity, ocrActivity)
        val extraInfo = ExtraInfo()
        // Only ocrModel is set here; takeModel and videoModel keep whatever ExtraInfo starts them
        // at.
        extraInfo.ocrModel = true
        extraInfo.selectModel = TYPE_OCR
        extraInfo.isFlash = isFlash
        extraInfo.filePath = filePath
        extraInfo.marker = marker
        extraInfo.maxNum = maxNum
        intent.putExtra("extra_info", extraInfo)
        activity.startActivityForResult(intent, START_CAMERA_REQUEST_CODE)
    }

    /**
     * 启动相机
     * 所需参数封装在类ExtraInfo.kt中
     * model 拍照、录像、OCR 模式
     * isFlash 是否开启闪光灯硬编码
     * filePath 文件缓存路径
     * videoDuration 视频录制时长
     */
    private fun startDxCameraActivity(
        activity: Activity,
        model: Int,
        isFlash: Boolean,
        filePath: String,
        marker: String,
        videoDuration: Int
    ) {
        val intent = Intent(activity, DxCameraXActivity::class.java)
        val extraInfo = ExtraInfo()
        // Each flag is a comparison, so for 0, 1 or 2 exactly one is true; for example model 1
        // (TYPE_VIDEO) gives takeModel false, videoModel true, ocrModel false, and a value such as
        // TYPE_NONE (-1) leaves all three false.
        extraInfo.takeModel = model == TYPE_IMAGE
        extraInfo.videoModel = model == TYPE_VIDEO
        extraInfo.ocrModel = model == TYPE_OCR
        extraInfo.selectModel = model
        extraInfo.isFlash = isFlash
        extraInfo.filePath = filePath
        extraInfo.marker = marker
        extraInfo.videoDuration = videoDuration
        intent.putExtra("extra_info", extraInfo)
        activity.startActivityForResult(intent, START_CAMERA_REQUEST_CODE)
    }

    /**
     * 启动相机
     */
    fun startDxCameraActivity(
        activity: Activity,
        selectModel: Int,
        isFlash: Boolean,
        filePath: String,
        videoDuration: Int,
        marker: String
    ) {
        // Unlike the private overload, videoDuration comes before marker, photo and video are both
        // enabled, and selectModel only marks the starting mode; ocrModel is not set.
        val intent = Intent(activity, DxCameraXActivity::class.java)
        val extraInfo = ExtraInfo()
        extraInfo.takeModel = true
        extraInfo.videoModel = true
        extraInfo.selectModel = selectModel
        extraInfo.isFlash = isFlash
        extraInfo.filePath = filePath
        extraInfo.marker = marker
        extraInfo.videoDuration = videoDuration
        intent.putExtra("extra_info", extraInfo)
        activity.startActivityForResult(intent, START_CAMERA_REQUEST_CODE)
    }
    /**
     * 启动相机
     */
    fun startDxCameraWithOcrActivity(
        activity: Activity,
        ocrActivity: Class<*>,
        selectModel: Int,
        isFlash: Boolean,
        filePath: String,
        videoDuration: Int,
        marker: String,
        maxNum:Int
    ) {
        // Enables photo, video and OCR together, adds the scan limit maxNum, and opens the
        // caller's class instead of DxCameraXActivity.
        val intent = Intent(activity, ocrActivity)
        val extraInfo = ExtraInfo()
        extraInfo.takeModel = true
        extraInfo.videoModel = true
        extraInfo.ocrModel = true
        extraInfo.selectModel = selectModel
        extraInfo.isFlash = isFlash
        extraInfo.filePath = filePath
        extraInfo.marker = marker
        extraInfo.videoDuration = videoDuration
        extraInfo.maxNum=maxNum
        intent.putExtra("extra_info", extraInfo)
        activity.startActivityForResult(intent, START_CAMERA_REQUEST_CODE)
    }


    /**
     * 预览多媒体类
     *
     * @param fragment  上下文
     * @param imagePath 图片预览文件路径
     */
    fun previewPhoto(fragment: Fragment, imagePath: String) {
        previewPhoto(fragment.requireActivity(), imagePath)
    }

    /**
     * Private, so the Activity form is reachable only through the Fragment overload.
     */
    private fun previewPhoto(context: Activity, imagePath: String) {
        if (imagePath.isEmpty()) {
            Toast.makeText(context, "文件路径不能为空", Toast.LENGTH_SHORT).show()
        } else {
            // The single path becomes a one-item list shown from index 0.
            previewMedia(context, 0, arrayListOf(MediaInfo(TYPE_IMAGE, imagePath)))
        }
    }

    /**
     * 预览多媒体（视频）类
     *
     * @param fragment  上下文
     * @param videoPath 视频预览路径（不允许多个）
     */
    fun previewVideo(fragment: Fragment, videoPath: String) {
        previewVideo(fragment.requireActivity(), videoPath)
    }

    /**
     * Public, unlike the Activity form of previewPhoto.
     */
    fun previewVideo(activity: Activity, videoPath: String) {
        if (videoPath.isEmpty()) {
            Toast.makeText(activity, "文件路径不能为空", Toast.LENGTH_SHORT).show()
        } else {
            previewMedia(activity, 0, arrayListOf(MediaInfo(TYPE_VIDEO, videoPath)))
        }
    }

    /**
     * 预览多媒体类
     *
     * @param fragment   上下文
     * @param position   起始展示位置
     * @param mediainfos MediaInfo类型媒体文件集合（图片、视频）
     */
    fun previewMedia(fragment: Fragment, position: Int, mediainfos: ArrayList<MediaInfo>) {
        previewMedia(fragment.requireActivity(), position, mediainfos)
    }

    /**
     * 跳转多媒体类
     *
     */
    fun previewMedia(activity: Activity, position: Int, mediainfos: ArrayList<MediaInfo>) {
        // An empty list shows a toast and starts nothing; position is passed on without a range
        // check.
        if (mediainfos.isEmpty()) {
            Toast.makeText(activity, "文件路径不能为空", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(activity, MediaPreviewActivity::class.java)
            // The ArrayList goes through the Serializable overload of putExtra, so every MediaInfo
            // in it must serialize.
            intent.putExtra("media_preview_path", mediainfos)
            intent.putExtra("media_preview_pos", position)
            activity.startActivity(intent)
        }
    }

    /**
     * 压缩文件同步
     *
     * @param context        上下文
     * @param photoPath      原文件路径
     * @param savePath       保存文件路径（不含文件名）
     * @param waterMark      添加水印内容 为null或者长度为0自表示不添加
     *
     * @return 压缩文件
     */
    fun compressImage(
        context: Context,
        photoPath: String?,
        savePath: String,
        waterMark: String?
    ): File {
        // Runs before the try block, so a null path surfaces as IllegalArgumentException rather
        // than being wrapped.
        require(photoPath != null) { "文件不能为空" }
        var savePathT = savePath
        // An empty savePath falls back to a "VIDEO" folder under the app's external files
        // directory.
        if (savePathT.isEmpty()) {
            savePathT =
                ((context.getExternalFilesDir(null)?.absolutePath ?: "") + File.separator + "VIDEO")
        }
        try {
            val file = File(photoPath)
            // Inside the try, so a missing file ends up wrapped in the RuntimeException below.
            require(file.exists()) { "文件不存在" }

            // Blocks the caller until Luban writes the compressed copy into the target folder and
            // returns it.
            val compressImage = Luban.with(context).setTargetDir(savePathT).get(photoPath)
            // The source is deleted only when Luban returned a different File; if it returned the
            // source itself, that file is the result and is kept.
            if (file != compressImage) {
                file.delete()
            }

            // The watermark is drawn onto the compressed file in place, and only for non-empty
            // text.
            if (!waterMark.isNullOrEmpty()) {
                BitmapUtil.setWaterMark(compressImage.path, waterMark)
            }

            // Appends "_" to the full name, e.g. "/dir/a.jpg" becomes "/dir/a.jpg_"; if the rename
            // fails, the compressed file is returned under its first name.
            val tmpFile = File(compressImage.path + "_")
            return if (compressImage.renameTo(tmpFile)) tmpFile else compressImage
        } catch (e: java.lang.Exception) {
            // Every failure inside the block, including the existence check, reaches the caller as
            // this RuntimeException with the cause attached.
            throw RuntimeException("压缩图片失败", e)
        }
    }


}
