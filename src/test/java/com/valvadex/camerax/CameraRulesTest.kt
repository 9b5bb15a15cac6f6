/*
 * Checks the camera module's entry points and utilities under Robolectric with native graphics.
 * Each MediaUtil start method launches DxCameraXActivity, or a given OCR subclass, with an
 * ExtraInfo whose mode flags match it. BitmapUtil stamps and encodes files, and the camera screen
 * reports failures by toast without closing. CameraTestSupport supplies the host activity,
 * permission grants, launching, idling and waiting. Several tests first clear static fields on
 * CameraManager, ShakeUtil or FlashUtil, because those objects keep state between tests run in one
 * process.
 */
package com.valvadex.camerax

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import com.valvadex.camerax.CameraTestSupport.app
import com.valvadex.camerax.CameraTestSupport.await
import com.valvadex.camerax.CameraTestSupport.grantAll
import com.valvadex.camerax.CameraTestSupport.idle
import com.valvadex.camerax.CameraTestSupport.launch
import com.valvadex.camerax.data.ExtraInfo
import com.valvadex.camerax.util.BitmapUtil
import com.valvadex.camerax.util.FlashUtil
import com.valvadex.camerax.util.MediaUtil
import com.valvadex.camerax.util.ShakeUtil
import com.valvadex.camerax.util.TYPE_IMAGE
import com.valvadex.camerax.util.TYPE_OCR
import com.valvadex.camerax.util.TYPE_VIDEO
import com.valvadex.camerax.view.DxCameraXActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraRulesTest {

    /**
     * Runs a start method on a fresh host and returns the launched class name and ExtraInfo from
     * the intent given to startActivityForResult. The cast fails if extra_info is missing or of
     * another type.
     */
    private fun extra(start: (Activity) -> Unit): Pair<String, ExtraInfo> {
        val host = CameraTestSupport.host()
        start(host)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        return intent.component!!.className to intent.getSerializableExtra("extra_info") as ExtraInfo
    }

    @Test
    fun eachEntryEnablesItsModesAndStartMode() {
        val (photoCls, photo) = extra { MediaUtil.startTakePhoto(it, true, "p", "m") }
        assertEquals(DxCameraXActivity::class.java.name, photoCls)
        // Each entry enables only its own modes, and selectModel records which one the screen
        // opens in.
        assertEquals(listOf(true, false, false, TYPE_IMAGE), listOf(photo.takeModel, photo.videoModel, photo.ocrModel, photo.selectModel))
        assertTrue(photo.isFlash)

        val (_, video) = extra { MediaUtil.startRecordVideo(it, false, "v", 15) }
        assertEquals(listOf(false, true, false, TYPE_VIDEO), listOf(video.takeModel, video.videoModel, video.ocrModel, video.selectModel))
        assertEquals(15, video.videoDuration)
        assertEquals("", video.marker)

        // The OCR entry launches the class it is given rather than DxCameraXActivity, and 999
        // becomes maxNum.
        val (ocrCls, ocr) = extra { MediaUtil.startOcr(it, DxCameraXActivityTest.AnsweringOcrActivity::class.java, false, "o", "m", 999) }
        assertEquals(DxCameraXActivityTest.AnsweringOcrActivity::class.java.name, ocrCls)
        assertEquals(listOf(true, TYPE_OCR, 999), listOf(ocr.ocrModel, ocr.selectModel, ocr.maxNum))

        // The combined entry enables both photo and video, and TYPE_VIDEO picks the starting mode.
        val (_, both) = extra { MediaUtil.startDxCameraActivity(it, TYPE_VIDEO, false, "b", 20, "m") }
        assertEquals(listOf(true, true, false, TYPE_VIDEO, 20), listOf(both.takeModel, both.videoModel, both.ocrModel, both.selectModel, both.videoDuration))
    }

    @Test
    fun watermarkIsRedTextAtTheBottomLeftOnly() {
        val f = File(app.filesDir, "w.jpg")
        f.outputStream().use {
            // A plain white image means any strongly red pixel afterwards must come from the
            // watermark.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                .compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        BitmapUtil.setWaterMark(f.path, "NO.42 2024")
        val b = BitmapFactory.decodeFile(f.path)
        // Counts strongly red pixels in the box [x0,x1)×[y0,y1). The loose thresholds allow for
        // JPEG artefacts around the text.
        fun redIn(x0: Int, x1: Int, y0: Int, y1: Int) = (x0 until x1).sumOf { x ->
            (y0 until y1).count { y -> b.getPixel(x, y).let { Color.red(it) > 180 && Color.green(it) < 120 } }
        }
        assertEquals(400 to 300, b.width to b.height)
        // The left half of the bottom 40 rows must hold some red text.
        assertTrue(redIn(0, 200, 260, 300) > 20)
        // The top 200 rows and the leftmost 10 columns stay free of red, so the text sits low and
        // keeps a margin.
        assertEquals(0, redIn(0, 400, 0, 200))
        assertEquals(0, redIn(0, 10, 0, 300))
    }

    @Test
    fun aFileThatIsNoImageKeepsItsBytes() {
        val f = File(app.filesDir, "n.jpg").apply { writeText("not a picture") }
        BitmapUtil.setWaterMark(f.path, "NO.42")
        // A file that does not decode as an image is left byte for byte as it was.
        assertEquals("not a picture", f.readText())
    }

    @Test
    fun base64OfAFile() {
        val f = File(app.filesDir, "b.bin").apply { writeBytes("hello".toByteArray()) }
        // "hello" encodes to aGVsbG8=, and the expected value ends with a newline, so the
        // encoder's line break is part of the result.
        assertEquals("aGVsbG8=\n", BitmapUtil.imgToBase64(f))
    }

    @Test
    fun compressionOfAMissingFileFails() {
        // runCatching captures the thrown exception so its message can be compared.
        val e = runCatching { MediaUtil.compressImage(app, File(app.filesDir, "none.jpg").path, "", null) }
        assertEquals("压缩图片失败", e.exceptionOrNull()?.message)
    }

    @Test
    fun emptyPathShowsAToastAndKeepsTheScreen() {
        grantAll()
        // An empty output path is only rejected when the shutter is pressed, not at launch.
        val cam = launch<DxCameraXActivity> { MediaUtil.startTakePhoto(it, false, "", "") }
        cam.findViewById<View>(R.id.ivTake).performClick()
        idle()
        assertEquals("文件路径不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(cam.isFinishing)
    }

    @Test
    fun anUnavailableCameraLeavesTheScreenUsable() {
        grantAll()
        com.valvadex.camerax.util.CameraManager.mCamera = null // as in a fresh process
        // The property is read only while the screen launches, which is why it is cleared in
        // finally straight after.
        System.setProperty("camerax.unavailable", "true")
        val cam = try {
            launch<DxCameraXActivity> { MediaUtil.startTakePhoto(it, false, File(app.filesDir, "u").path, "") }
        } finally {
            System.clearProperty("camerax.unavailable")
        }
        cam.findViewById<View>(R.id.ivTake).performClick()
        idle()
        // Only the prefix is fixed; the rest of the message depends on the failure.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("拍照失败"))
        assertFalse(cam.isFinishing)
    }

    @Test
    fun aFailedRecordingIsToldToTheUser() {
        grantAll()
        val cam = launch<DxCameraXActivity> { MediaUtil.startRecordVideo(it, false, File(app.filesDir, "v").path, 10) }
        cam.findViewById<View>(R.id.ivVideoTake).performClick()
        // Unbinding every use case while recording is in progress makes the recording end with an
        // error.
        ProcessCameraProvider.getInstance(app).get().unbindAll() // the camera is taken away mid-recording
        cam.findViewById<View>(R.id.ivFinish).performClick()
        // The error arrives asynchronously, so the test polls until a toast appears instead of
        // idling once.
        await { ShadowToast.shownToastCount() > 0 }
        assertEquals("录制失败: Camera closed while recording", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedPermissionClosesTheScreenCleanly() {
        com.valvadex.camerax.util.CameraManager.mCameraExecutor = null // as in a fresh process
        val host = CameraTestSupport.host()
        MediaUtil.startTakePhoto(host, false, "p", "")
        // The camera screen is built from the exact intent the host sent, so it receives the same
        // ExtraInfo.
        val controller = Robolectric.buildActivity(DxCameraXActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup()
        val cam = controller.get()
        // Empty permission and result arrays with request code 10 count as a refusal, and the
        // screen finishes.
        cam.onRequestPermissionsResult(10, arrayOf(), intArrayOf())
        assertTrue(cam.isFinishing)
        // The controller is taken through destroy so the screen releases what it set up.
        controller.pause().stop().destroy()
    }

    @Test
    fun ocrResetWithdrawsTheResult() {
        grantAll()
        val cam = launch<DxCameraXActivityTest.AnsweringOcrActivity> {
            MediaUtil.startOcr(it, DxCameraXActivityTest.AnsweringOcrActivity::class.java, false,
                File(app.filesDir, "r.jpeg").path, "", 9999)
        }
        cam.findViewById<View>(R.id.ivOcrTake).performClick()
        idle()
        // The result intent points at the saved photo under extra_ocr_file.
        val photo = File(shadowOf(cam).resultIntent.getStringExtra("extra_ocr_file")!!)
        // Reset deletes that photo and replaces the result with RESULT_CANCELED.
        cam.findViewById<View>(R.id.btnReset).performClick()
        assertFalse(photo.exists())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cam).resultCode)
    }

    @Test
    fun shakeTogglesTheTorch() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // An accelerometer and camera "0" are registered, so ShakeUtil has a sensor to listen to
        // and FlashUtil has a torch to switch.
        shadowOf(sensors).addSensor(accel)
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // both utilities keep the system service of the first context they saw
        for ((obj, field) in listOf(ShakeUtil to "mSensorManager", FlashUtil to "mCameraManager")) {
            obj.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(obj, null)
        }

        ShakeUtil.registerListener(app)
        // An x reading of 20 m/s², well above gravity, is large enough to count as a shake.
        val shake = SensorEventBuilder.newBuilder().setSensor(accel).setValues(floatArrayOf(20f, 0f, 9.8f)).build()
        shadowOf(sensors).sendSensorEventToListeners(shake)
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        shadowOf(sensors).sendSensorEventToListeners(shake) // within 1.5 s: still the same shake
        // The torch stays on, so a second event inside the window does not toggle it back.
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        ShakeUtil.unregisterListener()
        // Unregistering removes ShakeUtil itself as the sensor listener.
        assertFalse(shadowOf(sensors).hasListener(ShakeUtil))
    }
}
