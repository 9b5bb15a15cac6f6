/*
 * Shows a camera screen that can take a photo, record a short video or take a photo for OCR,
 * depending on which modes the caller enables in an ExtraInfo extra, and returns the resulting
 * file as the activity result. onCreate reads the extra, builds parallel lists of mode labels and
 * types, picks the starting mode, asks for permissions and wires the click, fling and back
 * handlers. Camera objects live in the shared CameraManager, which startCamera configures and
 * which the capture, torch and recording calls read. The selected mode index lives in
 * Util.selectedIndex; the mode selector moves it and setSelectModel maps it to a layout type. Each
 * compressed OCR photo is passed to sendOcrRequest, and showOcrFinish displays a reading and sets
 * it as the result.
 */
package com.valvadex.camerax.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.VideoCapture
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.valvadex.camerax.R
import com.valvadex.camerax.data.ExtraInfo
import com.valvadex.camerax.databinding.ActivityDxCameraXBinding
import com.valvadex.camerax.util.CameraManager
import com.valvadex.camerax.util.MediaUtil
import com.valvadex.camerax.util.OnFlingListener
import com.valvadex.camerax.util.TYPE_IMAGE
import com.valvadex.camerax.util.TYPE_NONE
import com.valvadex.camerax.util.TYPE_OCR
import com.valvadex.camerax.util.TYPE_VIDEO
import com.valvadex.camerax.widget.CameraXCustomPreviewView
import com.valvadex.camerax.widget.FocusImageView
import com.valvadex.camerax.widget.ModelSelectView
import com.valvadex.camerax.widget.OnChildClickListener
import com.valvadex.camerax.widget.Util
import com.valvadex.camerax.widget.ocr.OcrScanView
import com.valvadex.camerax.widget.ocr.OrcScanStatus

import java.io.File
import java.text.DecimalFormat

/**
 * Open class whose sendOcrRequest body is empty here, so a subclass that overrides it receives
 * each compressed OCR photo.
 */
open class DxCameraXActivity : AppCompatActivity() {
    companion object {
        var TAG: String = this.javaClass.name
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to this screen's own
         * request.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        /**
         * All four must be granted before startCamera runs; if any is refused, the screen shows a
         * toast and closes.
         */
        private val REQUIRED_PERMISSIONS =
            mutableListOf (
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
            ).toTypedArray()
    }
    lateinit var mBinding: ActivityDxCameraXBinding
    /**
     * While set, fling gestures do not switch modes; startVideo sets it and stopVideo clears it.
     */
    private var isRecording = false // 是否正在录制中表示
    /**
     * Torch state, mirrored into the binding's isFlash; switching to the front camera turns it
     * off.
     */
    private var mIsFlash = false
    /**
     * Passed to OcrScanView.setMaxNumber in initData.
     */
    private var mMaxNum = 0
    /**
     * Labels shown by the mode selector, kept in the same order and size as bvModelTypes.
     */
    private var bvModelItems: ArrayList<String> = ArrayList()
    // The mode type (TYPE_IMAGE, TYPE_VIDEO, TYPE_OCR) of each item in bvModelItems; the layout shows by type.
    private var bvModelTypes: ArrayList<Int> = ArrayList()
    /**
     * Output path; takePhoto rewrites its extension to .jpeg and startVideo to .mp4.
     */
    private var mFilePath: String = ""
    /**
     * Passed as the last argument of MediaUtil.compressImage for each photo.
     */
    var mMaker: String = ""
    /**
     * Recording limit in seconds; onTick stops recording once elapsed time passes it.
     */
    private var mVideoDuration: Int = 10
    /**
     * Latest compressed photo; the OCR flow reads it and showOcrTake deletes it.
     */
    var mCompressImageFile: File? = null
    /**
     * Countdown total of one hour in milliseconds; onTick derives elapsed seconds from it, and
     * mVideoDuration normally ends recording long before onFinish.
     */
    private var mTime: Long = 60 * 60 * 1000
    /**
     * Created by initData, which onCreate runs before any listener, so stopVideo can always cancel
     * it.
     */
    private lateinit var mCountDownTimer: CountDownTimer // 创建一个计时器环境

    private var mExtraInfo: ExtraInfo = ExtraInfo()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dx_camera_x)
        // The caller must put an ExtraInfo under extra_info; the non-null cast throws if the extra
        // is absent.
        mExtraInfo = intent.getSerializableExtra("extra_info") as ExtraInfo

        window.statusBarColor = Color.TRANSPARENT
        // Lays content out behind the transparent status bar and hides the navigation bar in
        // sticky immersive mode.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // initData must come first: it fills the mode lists and creates the timer that the
        // listeners and the fling handler use.
        initData()
        requestPermissions()
        initListener()
    }

    private fun requestPermissions() {
        // Request camera permissions
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            // The answer arrives asynchronously in onRequestPermissionsResult, which starts the
            // camera only if every permission was granted.
            ActivityCompat.requestPermissions(
                this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
            )
        }
    }

    private fun initListener() {
        mBinding.clickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.ivTake -> {
                    takePhoto()
                }

                R.id.ivFlash -> {
                    // Toggles the torch on the bound camera; if CameraManager has no camera yet,
                    // only the flag and the icon change.
                    mIsFlash = !mIsFlash
                    mBinding.isFlash = mIsFlash
                    CameraManager.mCamera?.cameraControl?.enableTorch(mIsFlash)
                }

                R.id.ivSwitch -> {
                    // Toggles between the default back and front selectors, and startCamera then
                    // rebinds with the new one.
                    if (CameraManager.mCameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                        CameraManager.mCameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                        mIsFlash = false
                        mBinding.isFlash = mIsFlash
                    } else
                        CameraManager.mCameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    startCamera()
                }

                // Stops any recording and its timer before closing.
                R.id.ivClose -> {
                    stopVideo()
                    finish()
                }
            }
        }

        mBinding.includeVideo.clickListener = View.OnClickListener { v ->
            if (v.id == R.id.ivVideoTake) {
                // Recording and the duration timer start together, and the mode selector stays
                // hidden until ivFinish.
                startVideo()
                mCountDownTimer.start()
                mBinding.includeVideo.isStartRecord = true
                findViewById<ModelSelectView>(R.id.bvModel).visibility = View.GONE
            } else if (v.id == R.id.ivFinish) {
                mBinding.includeVideo.isStartRecord = false
                // The selector comes back only when more than one mode is enabled.
                findViewById<ModelSelectView>(R.id.bvModel).visibility =
                    if (bvModelItems.size > 1) View.VISIBLE else View.GONE
                stopVideo()
            }
        }

        mBinding.includeOcr.clickListener = View.OnClickListener {

            when (it.id) {
                R.id.ivOcrTake -> {
                    // The selector stays hidden until showOcrTake restores it.
                    takePhoto()
                    findViewById<ModelSelectView>(R.id.bvModel).visibility = View.GONE
                }
                R.id.btnReset -> {
                    showOcrTake()
                }

                R.id.btnOk -> {
                    // Closing here keeps whatever result showOcrFinish set.
                    finish()
                }
            }
        }
        findViewById<ModelSelectView>(R.id.bvModel).setOnChildClickListener(object : OnChildClickListener {
            // The index is compared with the tapped position to choose the direction and distance,
            // e.g. selected 0, tapped 2 gives moveRight(2). setSelectModel then reads
            // Util.selectedIndex as it stands after the move.
            override fun childClick(pos: Int) {
                if (Util.selectedIndex < pos) {
                    findViewById<ModelSelectView>(R.id.bvModel).moveRight(pos - Util.selectedIndex)
                } else if (Util.selectedIndex > pos) {
                    findViewById<ModelSelectView>(R.id.bvModel).moveLeft(Util.selectedIndex - pos)
                }
                setSelectModel(Util.selectedIndex)
            }

        })

        // Back behaves like the close button, stopping any recording first.
        onBackPressedDispatcher.addCallback(this /* lifecycle owner */, object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                stopVideo()
                finish()
            }
        })
    }

    private fun initData() {
        bvModelItems.clear()
        bvModelTypes.clear()
        // The order of these checks fixes the mode order. For example, with only video and OCR
        // enabled the items are 录制 and OCR, and the types are TYPE_VIDEO and TYPE_OCR.
        if (mExtraInfo.takeModel) {
            bvModelItems.add("拍照")
            bvModelTypes.add(TYPE_IMAGE)
        }
        if (mExtraInfo.videoModel) {
            bvModelItems.add("录制")
            bvModelTypes.add(TYPE_VIDEO)
        }
        if (mExtraInfo.ocrModel) {
            bvModelItems.add("OCR")
            bvModelTypes.add(TYPE_OCR)
        }

        mIsFlash = mExtraInfo.isFlash
        mFilePath = mExtraInfo.filePath
        mMaker = mExtraInfo.marker
        mVideoDuration = mExtraInfo.videoDuration
        mMaxNum = mExtraInfo.maxNum

        // A selectModel of TYPE_NONE means no preset, so the first mode is used. Otherwise it names
        // a mode type, and the index is that mode's place among the enabled ones.
        Util.selectedIndex = if (mExtraInfo.selectModel == TYPE_NONE) 0 else maxOf(0, bvModelTypes.indexOf(mExtraInfo.selectModel))

        // For example, selectModel TYPE_OCR with photo and OCR enabled gives index 1; a type that
        // is not enabled gives -1 from indexOf, which is raised to 0.
        setSelectModel(Util.selectedIndex)

        // With a single mode the selector is hidden, so only that mode can be used.
        findViewById<ModelSelectView>(R.id.bvModel).visibility =
            if (bvModelItems.size > 1) View.VISIBLE else View.GONE
        findViewById<ModelSelectView>(R.id.bvModel).setSelectView(bvModelItems)
        findViewById<OcrScanView>(R.id.viewScan).setMaxNumber(mMaxNum)

        initCountDownTimer()
        mBinding.isFlash = mIsFlash
    }

    private fun setSelectModel(pos: Int) {
        // pos is an index into the enabled modes; the layout takes its mode type (photo when none).
        mBinding.takeModel = bvModelTypes.getOrElse(pos) { TYPE_IMAGE }
        // Selecting the OCR mode resets the scan view to its photo-taking state.
        when (mBinding.takeModel) {
            TYPE_OCR -> {
                findViewById<OcrScanView>(R.id.viewScan).setStatus(OrcScanStatus.TAKE_PHOTO)
            }
        }
    }

    /**
     * Switches the OCR view to its success state with reset and OK buttons, and sets RESULT_OK
     * carrying the reading and the photo path, so closing with OK or back returns them.
     */
    fun showOcrFinish(ocrNum: Int, ocrFile: File?) {
        findViewById<TextView>(R.id.btnReset).visibility = View.VISIBLE
        findViewById<TextView>(R.id.btnOk).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivOcrTake).visibility = View.INVISIBLE
        findViewById<OcrScanView>(R.id.viewScan).setStatus(OrcScanStatus.SUCC)
        findViewById<OcrScanView>(R.id.viewScan).setOcrResult(ocrNum)

        Intent().let {
            it.putExtra("extra_ocr_reading_num", ocrNum)
            // The path extra is null when no file is given.
            it.putExtra("extra_ocr_file", ocrFile?.path)
            setResult(RESULT_OK, it)
        }

    }

    /**
     * This returns to OCR photo-taking, withdraws the result that showOcrFinish set and deletes the
     * previous compressed image. If no photo
     * exists yet, the !! throws and the empty catch ignores it.
     */
    fun showOcrTake() {

        findViewById<OcrScanView>(R.id.viewScan).setStatus(OrcScanStatus.TAKE_PHOTO)
        findViewById<ModelSelectView>(R.id.bvModel).visibility =
            if (bvModelItems.size > 1) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivOcrTake).visibility = View.VISIBLE
        findViewById<TextView>(R.id.btnReset).visibility = View.GONE
        findViewById<TextView>(R.id.btnOk).visibility = View.GONE
        setResult(RESULT_CANCELED)
        try {
            File(mCompressImageFile!!.absolutePath).delete()
        } catch (e: Exception) {

        }
    }

    private fun initCountDownTimer() {
        // Ticks once per second. Elapsed seconds are the total minus the time remaining.
        this.mCountDownTimer = object : CountDownTimer(mTime, 1000) {
            override fun onFinish() {
                // Runs only if the whole hour passes without an earlier stop.
                stopVideo()
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, with 3,595,000 ms remaining the elapsed time is 5 and the label
                // shows 00:05; with a 10 second limit, 11 elapsed seconds stops recording.
                val time = ((mTime - millisUntilFinished) / 1000)
                if (time > mVideoDuration) {
                    stopVideo()
                } else {
                    findViewById<TextView>(R.id.tvVideoTime).text =
                        "00:" + DecimalFormat("00").format(time)
                }
                Log.d("countDownTimer", time.toString())
            }
        }
    }

    private fun takePhoto() {
        // Without a path there is nowhere to save, so capture is abandoned after a toast.
        if (mFilePath.isEmpty()) {
            Toast.makeText(this, "文件路径不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        // 设置输出文件格式为 JPEG
        mFilePath = mFilePath.replace(".jpeg", "") + ".jpeg"

        val photoFile = File(mFilePath)
        // Creates missing parent directories so the capture has somewhere to write.
        if (!photoFile.parentFile.exists()) {
            photoFile.parentFile.mkdirs()
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // When CameraManager holds no ImageCapture, the safe call skips capture and no callback
        // runs. Otherwise the callbacks run on the main executor.
        CameraManager.mImageCapture?.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "拍照失败: ${exc.message}", exc)
                    Toast.makeText(this@DxCameraXActivity, "拍照失败: ${exc.message}", Toast.LENGTH_SHORT).show()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Compresses into the photo's own directory, passing mMaker, and replaces any
                    // earlier compressed file.
                    mCompressImageFile = MediaUtil.compressImage(this@DxCameraXActivity, photoFile.path, photoFile.parent, mMaker)

                    Log.d(TAG, "拍照成功：${mCompressImageFile?.absolutePath}")
                    // In OCR mode the screen stays open for scanning; every other mode returns the
                    // compressed file and closes.
                    if (mBinding.takeModel == TYPE_OCR) {
                        runOnUiThread {
                            findViewById<OcrScanView>(R.id.viewScan).setOcrImage(mCompressImageFile!!)
                            findViewById<OcrScanView>(R.id.viewScan).setStatus(OrcScanStatus.SCANNING)
                        }
                        // Runs on the main thread because of the executor above; the scan view is
                        // already set to SCANNING.
                        sendOcrRequest(mCompressImageFile!!)
                    } else {
                        runOnUiThread {
                            Intent().let {
                                it.putExtra("extra_result_output_file", mCompressImageFile)
                                setResult(RESULT_OK, it)
                                finish()
                            }
                        }
                    }
                }
            })
    }

    private fun startVideo() {
        isRecording = true
        if (mFilePath.isEmpty()) {
            Toast.makeText(this, "文件路径不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        // For example, a/b.jpeg becomes a/b.mp4.
        mFilePath = mFilePath.replace(".jpeg", "") + ".mp4"

        val videoFile = File(mFilePath)
        if (!videoFile.parentFile.exists()) {
            videoFile.parentFile.mkdirs()
        }
        // The save callbacks run on the main thread, where the error toast can show; no thread is
        // made per recording.
        CameraManager.mVideoCapture?.startRecording(videoFile,
            ContextCompat.getMainExecutor(this),
            object : VideoCapture.OnVideoSavedCallback {
                override fun onVideoSaved(file: File) {
                    Log.d(TAG, "录制成功: ${file.absoluteFile}")
                    runOnUiThread {
                        // The saved video file itself is returned, with no compression step.
                        Intent().let {
                            it.putExtra("extra_result_output_file", file)
                            setResult(RESULT_OK, it)
                            finish()
                        }
                    }
                }

                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    Log.e(TAG, "onError: $message")
                    Toast.makeText(this@DxCameraXActivity, "录制失败: $message", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Called from close, back, ivFinish and both timer paths. If CameraManager holds no
     * VideoCapture, only the flag and the timer are reset.
     */
    private fun stopVideo() {
        isRecording = false
        mCountDownTimer.cancel()
        CameraManager.mVideoCapture?.stopRecording()
    }

    private fun startCamera() {
        val viewFinder = findViewById<CameraXCustomPreviewView>(R.id.viewFinder)
        val focusView = findViewById<FocusImageView>(R.id.focusView)
        // A fling with direction 0 moves the selection one step right and any other value moves it
        // one step left, bounded by the selector's child count. Flings are ignored while recording
        // or when there is only one mode.
        CameraManager.startCamera(this, viewFinder, focusView, mIsFlash, object : OnFlingListener {
            override fun onFling(direction: Int) {
                if (bvModelItems.size > 1 && !isRecording) {
                    if (direction == 0) { // 左滑动
                        if (Util.selectedIndex < findViewById<ModelSelectView>(R.id.bvModel).bvChildCount - 1) { // 未超出边界
                            findViewById<ModelSelectView>(R.id.bvModel).moveRight(1)
                        }
                    } else {// 右滑动
                        if (Util.selectedIndex > 0)
                            findViewById<ModelSelectView>(R.id.bvModel).moveLeft(1)
                    }
                    setSelectModel(Util.selectedIndex)
                }
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Other request codes are ignored. The grant state is checked again here rather than read
        // from grantResults.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(
                    this, "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * True only if every entry in REQUIRED_PERMISSIONS is granted for baseContext.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            baseContext, it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Shuts down the CameraManager executor and clears its preview before the activity is torn
     * down.
     */
    override fun onDestroy() {
        CameraManager.mCameraExecutor?.shutdown()
        CameraManager.mPreview?.clear()
        super.onDestroy()
    }

    /**
     * Receives the compressed OCR photo once the scan view is in its SCANNING state; an override
     * can report a reading through showOcrFinish.
     */
    open fun sendOcrRequest(compressImageFile: File) {

    }
}
