/*
 * Turns the device torch on or off through camera2's system CameraManager, without any CameraX
 * binding; the service is looked up once and cached.
 */
package com.valvadex.camerax.util

import android.content.Context
import android.hardware.camera2.CameraManager

object FlashUtil {

    private  var mCameraManager: CameraManager? = null
    private  var mCameraId:String = ""


    fun turnOnFlashLight(context: Context, open: Boolean): Unit? {
        return try {
            if (mCameraManager == null) {
                mCameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            }
            // Uses the first camera id on every call; an empty id list throws, and the exception
            // is caught below.
            mCameraId = mCameraManager?.cameraIdList?.get(0) ?: "0"
            mCameraManager?.run {
                setTorchMode(mCameraId,open)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
