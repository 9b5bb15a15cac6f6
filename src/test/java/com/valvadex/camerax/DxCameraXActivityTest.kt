/*
 * Drives the camera screen end to end under Robolectric with native graphics. Each test launches
 * the screen through a MediaUtil entry point via CameraTestSupport.launch. It then presses the
 * screen's buttons or dispatches raw touch events, and reads the activity result or the camera
 * state. The camera is held in the CameraManager singleton, so torch and zoom are read from
 * CameraManager.mCamera, and setUp resets its lens and mode through grantAll before every test.
 * AnsweringOcrActivity replaces the OCR request with an immediate answer, so the OCR flows
 * complete within one click.
 */
package com.valvadex.camerax

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraSelector
import com.valvadex.camerax.CameraTestSupport.await
import com.valvadex.camerax.CameraTestSupport.grantAll
import com.valvadex.camerax.CameraTestSupport.idle
import com.valvadex.camerax.CameraTestSupport.launch
import com.valvadex.camerax.data.ExtraInfo
import com.valvadex.camerax.util.CameraManager
import com.valvadex.camerax.util.MediaUtil
import com.valvadex.camerax.util.START_CAMERA_REQUEST_CODE
import com.valvadex.camerax.util.TYPE_IMAGE
import com.valvadex.camerax.view.DxCameraXActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The camera screen's uses, each through DxCameraXActivity as MediaUtil starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DxCameraXActivityTest {
    /**
     * Folder under the app's files dir that output paths point into; the photo test expects the
     * compressed result to land in this same folder.
     */
    private lateinit var dir: File

    /** The screen's OCR hook answered at once, as a subclass such as the meter-reading OCR screen does. */
    class AnsweringOcrActivity : DxCameraXActivity() {
        /**
         * Answers in the same call with the reading 1234 and the compressed file, which the OCR
         * tests later read back as extra_ocr_reading_num.
         */
        override fun sendOcrRequest(compressImageFile: File) {
            showOcrFinish(1234, compressImageFile)
        }
    }

    @Before
    fun setUp() {
        // Resets the shared lens and mode again here, because an earlier test may have switched to
        // the front lens.
        grantAll()
        dir = File(CameraTestSupport.app.filesDir, "img")
    }

    /**
     * In the assertions below, 1 means the torch is on and 0 means off; this throws if no camera
     * has been bound yet.
     */
    private fun torch() = CameraManager.mCamera!!.cameraInfo.torchState.value

    @Test
    fun photoIsCompressedWatermarkedAndReturned() {
        val path = File(dir, "task1.jpeg").path
        val cam = launch<DxCameraXActivity> { MediaUtil.startTakePhoto(it, false, path, "T-01") }
        // In photo mode the shutter needs no confirmation: after one idle the screen is already
        // finishing with its result set.
        cam.findViewById<View>(R.id.ivTake).performClick()
        idle()

        assertTrue(cam.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cam).resultCode)
        val out = shadowOf(cam).resultIntent.getSerializableExtra("extra_result_output_file") as File
        // The returned file is a compressed copy ending in .jpg_ in the same folder, not the
        // requested .jpeg path itself.
        assertTrue(out.exists() && out.name.endsWith(".jpg_") && out.parentFile == dir)
        assertFalse("the uncompressed original is removed", File(path).exists())
        val bmp = BitmapFactory.decodeFile(out.path)
        assertNotNull(bmp)
        // Scans one pixel row 8 pixels above the bottom edge for strongly red pixels (red above
        // 160, green below 90); a single such pixel passes.
        val red = (0 until bmp.width).count { x ->
            val p = bmp.getPixel(x, bmp.height - 8)
            android.graphics.Color.red(p) > 160 && android.graphics.Color.green(p) < 90
        }
        assertTrue("red watermark text along the bottom", red > 0)
    }

    @Test
    fun videoIsRecordedAndReturned() {
        val path = File(dir, "clip").path
        val cam = launch<DxCameraXActivity> { MediaUtil.startRecordVideo(it, false, path, 10) }
        assertEquals(View.VISIBLE, cam.findViewById<View>(R.id.includeVideo).visibility)
        cam.findViewById<View>(R.id.ivVideoTake).performClick()
        // Advances the looper 2.1 seconds, just past the two seconds the timer text is expected to
        // show.
        idle(2100)
        val time = cam.findViewById<TextView>(R.id.tvVideoTime)
        assertEquals("00:02", time.text.toString())
        assertTrue("the timer shows above the stop button", time.bottom <= cam.findViewById<View>(R.id.ivFinish).top)
        cam.findViewById<View>(R.id.ivFinish).performClick()
        // Stopping finishes the screen from a background executor callback, so this polls for up
        // to five seconds instead of a single idle.
        await { cam.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(cam).resultCode)
        val out = shadowOf(cam).resultIntent.getSerializableExtra("extra_result_output_file") as File
        assertEquals("$path.mp4", out.path)
        // Only the first four bytes are compared; a shorter file would be padded with zero bytes
        // by copyOf and fail.
        assertEquals("RIFF", String(out.readBytes().copyOf(4)))
    }

    @Test
    fun modeSwitchByLabelAndBySwipe() {
        val path = File(dir, "m").path
        val cam = launch<DxCameraXActivity> {
            // This entry point shows the mode bar, so the scroller holds a second mode at child
            // index 1.
            MediaUtil.startDxCameraActivity(it, TYPE_IMAGE, false, path, 10, "")
        }
        assertEquals(View.VISIBLE, cam.findViewById<View>(R.id.bvModel).visibility)
        assertEquals(View.VISIBLE, cam.findViewById<View>(R.id.ivTake).visibility)
        val scroller = cam.findViewById<android.view.ViewGroup>(R.id.camera_scroller)
        scroller.getChildAt(1).performClick() // "录制"
        idle()
        assertEquals(View.GONE, cam.findViewById<View>(R.id.ivTake).visibility)
        assertEquals(View.VISIBLE, cam.findViewById<View>(R.id.includeVideo).visibility)

        // After the swipe the photo controls return and the video panel hides, the reverse of the
        // label click above.
        swipe(cam.findViewById(R.id.viewFinder), 50f, 400f) // to the right: previous mode
        idle()
        assertEquals(View.VISIBLE, cam.findViewById<View>(R.id.ivTake).visibility)
        assertEquals(View.GONE, cam.findViewById<View>(R.id.includeVideo).visibility)
    }

    @Test
    fun ocrScanReturnsReadingAndPhoto() {
        val path = File(dir, "ocr.jpeg").path
        val cam = launch<AnsweringOcrActivity> {
            // startOcr takes the activity class to start, so the subclass with the immediate
            // answer is the one launched.
            MediaUtil.startOcr(it, AnsweringOcrActivity::class.java, false, path, "OCR", 9999)
        }
        assertEquals(View.VISIBLE, cam.findViewById<View>(R.id.includeOcr).visibility)
        cam.findViewById<View>(R.id.ivOcrTake).performClick()
        idle()
        assertFalse("OCR waits for the user's confirmation", cam.isFinishing)
        // The confirm button is shown once the answer arrives; clicking it is what sets the result
        // and finishes.
        assertEquals(View.VISIBLE, cam.findViewById<View>(R.id.btnOk).visibility)
        cam.findViewById<View>(R.id.btnOk).performClick()

        assertTrue(cam.isFinishing)
        val data = shadowOf(cam).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(cam).resultCode)
        assertEquals(1234, data.getIntExtra("extra_ocr_reading_num", -1))
        // The OCR result carries the photo as a path string, while the photo flow returns a File.
        assertTrue(File(data.getStringExtra("extra_ocr_file")!!).exists())
    }

    @Test
    fun ocrAsTheSecondOfTwoModes() {
        val extra = ExtraInfo().apply {
            // Enables photo and OCR modes together in one ExtraInfo, so the OCR mode sits second
            // in the scroller.
            takeModel = true; ocrModel = true; selectModel = TYPE_IMAGE; filePath = File(dir, "po.jpeg").path; maxNum = 9999
        }
        val cam = launch<AnsweringOcrActivity> {
            // The request code has to be START_CAMERA_REQUEST_CODE, or the assertion inside launch
            // fails.
            it.startActivityForResult(Intent(it, AnsweringOcrActivity::class.java).putExtra("extra_info", extra), START_CAMERA_REQUEST_CODE)
        }
        cam.findViewById<android.view.ViewGroup>(R.id.camera_scroller).getChildAt(1).performClick() // "OCR"
        idle()
        assertEquals(View.VISIBLE, cam.findViewById<View>(R.id.includeOcr).visibility)
        assertEquals(View.GONE, cam.findViewById<View>(R.id.includeVideo).visibility)
        cam.findViewById<View>(R.id.ivOcrTake).performClick()
        idle()
        // In this mode the screen stays open after the answer, yet the result intent already holds
        // the reading.
        assertFalse(cam.isFinishing)
        assertEquals(1234, shadowOf(cam).resultIntent.getIntExtra("extra_ocr_reading_num", -1))
    }

    @Test
    fun torchFollowsTheSettingAndTheButtonAndSwitchingLensesClearsIt() {
        val cam = launch<DxCameraXActivity> { MediaUtil.startTakePhoto(it, true, File(dir, "f").path, "") }
        assertEquals("torch on as the caller asked", 1, torch())
        // Each flash click toggles the torch, and the new state is read back at once without
        // idling.
        cam.findViewById<View>(R.id.ivFlash).performClick()
        assertEquals(0, torch())
        cam.findViewById<View>(R.id.ivFlash).performClick()
        assertEquals(1, torch())

        // Switching lenses rebinds the camera, so the torch reads off and the binding's isFlash
        // flag is cleared. The front selector stays in the CameraManager singleton until grantAll
        // resets it for the next test.
        cam.findViewById<View>(R.id.ivSwitch).performClick()
        idle()
        assertEquals(CameraSelector.DEFAULT_FRONT_CAMERA, CameraManager.mCameraSelector)
        assertEquals(0, torch())
        assertEquals(false, cam.mBinding.isFlash)
    }

    @Test
    fun tapFocusesAndDoubleTapZooms() {
        val cam = launch<DxCameraXActivity> { MediaUtil.startTakePhoto(it, false, File(dir, "z").path, "") }
        val finder = cam.findViewById<View>(R.id.viewFinder)
        // Reads the live zoom ratio anew on each call.
        val zoom = { CameraManager.mCamera!!.cameraInfo.zoomState.value!!.zoomRatio }

        // A single tap at (100, 100) shows the focus frame centred on that x: its translationX
        // plus half its width must equal 100 within 0.5.
        tap(finder, 0)
        idle(400)
        val focus = cam.findViewById<View>(R.id.focusView)
        assertEquals(View.VISIBLE, focus.visibility)
        assertEquals("the first frame is centred on the tap", 100f, focus.translationX + focus.width / 2f, 0.5f)

        // Two taps 100 ms apart count as a double tap, which zooms in; the second double tap
        // brings the ratio back to 1.
        tap(finder, 0)
        tap(finder, 100)
        idle(400)
        assertTrue(zoom() > 1f)
        tap(finder, 0)
        tap(finder, 100)
        idle(400)
        assertEquals(1f, zoom())
    }

    /**
     * Builds one tap at (100, 100): the down starts delay ms from now and the up follows 20 ms
     * later, with both events sharing the same down time.
     */
    private fun tap(v: View, delay: Long) {
        val t = SystemClock.uptimeMillis() + delay
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100f, 100f, 0))
    }

    /**
     * Sends a horizontal drag at y 200: a down at fromX, five moves in equal steps 10 ms apart,
     * and an up at toX. For 50 to 400 the moves land at 120, 190, 260, 330 and 400.
     */
    private fun swipe(v: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200f, 0))
        for (i in 1..5) {
            val x = fromX + (toX - fromX) * i / 5
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, x, 200f, 0))
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 200f, 0))
    }
}
