/*
 * Resolves the image directory for a reading task under the current user's storage root, grouping
 * photos into folders named by the year and month of each task's planned date.
 */
package com.valvadex.dxreading.manager

import com.valvadex.android.dxframeworkkt.storage.createDir
import com.valvadex.dxcommon.manager.AppFileManager
import com.valvadex.dxcommon.manager.AppUserManager
import com.valvadex.dxcommon.util.TimeUtil
import com.valvadex.dxreading.db.MrTaskDbManager

import java.io.File

class MrFileManager : AppFileManager("WaterHub", AppUserManager.userName, "现场抄表") {
    fun getImgDir(taskId: Int): File {
        // The task is loaded from the database by id, and its planDate alone decides which month
        // folder is used.
        val task = MrTaskDbManager.getTask(taskId)
        val monthDir = TimeUtil.format(task.planDate, "yyyy.MM")
        return File(moduleRoot.absolutePath + File.separator + monthDir, "图片").apply { createDir(this) }
    }
}
