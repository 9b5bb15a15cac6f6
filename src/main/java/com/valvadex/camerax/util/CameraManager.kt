/*
 * Builds CameraX preview, still capture and video capture use cases sized to the screen, binds
 * them to an activity's lifecycle, and then routes touch gestures on the preview view to zoom,
 * tap-to-focus and fling callbacks. startCamera waits for the camera provider on the main
 * executor, rebuilds all three use cases, rebinds them, and installs the gesture listener only if
 * binding succeeded. Everything lives in this singleton's public mutable fields. mCameraSelector
 * is read at bind time and by the tap handler, so a new value takes effect on the next startCamera
 * call.
 */
package com.valvadex.camerax.util

import android.graphics.Point
import android.media.MediaRecorder.AudioSource
import android.util.Log
import android.util.Rational
import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.valvadex.camerax.view.DxCameraXActivity
import com.valvadex.camerax.widget.CameraXCustomPreviewView
import com.valvadex.camerax.widget.FocusImageView
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object CameraManager {

    var mPreview: Preview? = null
    var mCamera: Camera? = null
    var mImageCapture: ImageCapture? = null
    var mVideoCapture: VideoCapture? = null
    /**
     * Tap-to-focus runs only while this equals DEFAULT_BACK_CAMERA.
     */
    var mCameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var mCameraExecutor: ExecutorService? = null
    private var mCameraProvider: ProcessCameraProvider? = null

    fun startCamera(activity:AppCompatActivity,previewView:CameraXCustomPreviewView,focusView: FocusImageView,mIsFlash:Boolean,listener:OnFlingListener) {
        // Focus results are delivered on this single-thread executor, not on the main thread. The
        // previous start's executor is shut down, so a restart does not leave its thread behind.
        mCameraExecutor?.shutdown()
        mCameraExecutor = Executors.newSingleThreadExecutor()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
        // The listener runs on the main thread once the provider future has completed, so get()
        // returns without blocking.
        cameraProviderFuture.addListener(Runnable {
            // Used to bind the lifecycle of cameras to the lifecycle owner
            mCameraProvider = cameraProviderFuture.get()
            val mDisplayMetrics = activity.resources.displayMetrics
            // Multiplying by 1.0f and truncating keeps the raw pixel counts, so 1080 by 2340 stays
            // 1080 by 2340.
            val metricsWidth = (mDisplayMetrics.widthPixels * 1.0f).toInt()
            val metricsHeight = (mDisplayMetrics.heightPixels * 1.0f).toInt()
            val mScreenSize = Size(metricsWidth, metricsHeight)
            // Falls back to rotation 0 when the activity has no display.
            val rotation = activity.display?.rotation ?: 0
            // The screen size is a target, not a guarantee; CameraX picks a supported output size
            // near it.
            mPreview = Preview.Builder().setTargetResolution(mScreenSize).setTargetRotation(rotation).build()
            mPreview?.setSurfaceProvider(previewView.createSurfaceProvider())

            mImageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .setTargetRotation(rotation).build()
            // Crops saved photos to the screen's width:height, for example 1080:2340, instead of
            // the 16:9 capture target.
            mImageCapture?.setCropAspectRatio(Rational(metricsWidth, metricsHeight))

            // The bit rate works out to 3,145,728 bits per second, recorded at 35 frames per
            // second with microphone audio.
            mVideoCapture = VideoCapture.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).setTargetRotation(rotation)
                    .setAudioRecordSource(AudioSource.MIC)
                    .setVideoFrameRate(35)
                    .setBitRate(3 * 1024 * 1024)
                    .build()

            try {
                // Clears earlier bindings so a repeat call replaces the previous use cases instead
                // of adding to them.
                mCameraProvider?.unbindAll()
                mCamera = mCameraProvider?.bindToLifecycle(activity, mCameraSelector, mPreview, mImageCapture, mVideoCapture)
                // The torch state is applied again on every bind from the caller's flag.
                mCamera?.cameraControl?.enableTorch(mIsFlash)

            } catch (exc: Exception) {
                Log.e(DxCameraXActivity.TAG, "Use case binding failed", exc)
                // Without a bound camera there is nothing for the touch listener to zoom or focus.
                return@Runnable
            }
            initCameraListener(previewView,focusView,listener)
        }, ContextCompat.getMainExecutor(activity))
    }


    /**
     * 手势缩放,点击对焦,双击缩放,滑动事件
     */
    private fun initCameraListener(previewView:CameraXCustomPreviewView,focusView: FocusImageView,listener:OnFlingListener) {
        // Called only after binding succeeded, so mCamera is set. The zoom state is
        // read inside each callback so it always uses the latest value.
        val zoomState: LiveData<ZoomState> = mCamera!!.cameraInfo.zoomState
        previewView.setCustomTouchListener(object : CameraXCustomPreviewView.CustomTouchListener {
            override fun zoom(delta: Float) { //变焦
                val zoomRatio = zoomState.value?.zoomRatio
                if (zoomRatio != null) {
                    // Pinch scales the current ratio; for example, 2.0 with a delta of 1.1
                    // requests 2.2.
                    mCamera!!.cameraControl.setZoomRatio(zoomRatio * delta)
                }
            }

            override fun click(x: Float, y: Float) { //点击屏幕
                if(mCameraSelector == CameraSelector.DEFAULT_BACK_CAMERA){
                    // The factory maps view coordinates to metering points for the selected lens.
                    val factory = previewView.createMeteringPointFactory(mCameraSelector)
                    val point = factory.createPoint(x, y)
                    // Requests autofocus only, and the camera drops the focus lock after 3
                    // seconds.
                    val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                        .setAutoCancelDuration(3, TimeUnit.SECONDS)
                        .build()
                    // The indicator appears before the request is sent and is resolved by the
                    // result listener below.
                    focusView.startFocus(Point(x.toInt(), y.toInt()))
                    val future: ListenableFuture<FocusMeteringResult> = mCamera!!.cameraControl.startFocusAndMetering(action)
                    // This callback runs on mCameraExecutor, so focusView's success and failure
                    // methods are called off the main thread.
                    future.addListener(Runnable {
                        try {
                            val result: FocusMeteringResult = future.get()
                            // process the result
                            if (result.isFocusSuccessful) {
                                focusView.onFocusSuccess()
                            } else {
                                focusView.onFocusFailed()
                            }
                        } catch (e: Exception) {
                            Log.e("", "", e)
                        }
                    }, mCameraExecutor)
                }
            }

            override fun doubleClick(x: Float, y: Float) { //双击屏幕
                //已放大时还原,否则放大
                val value = zoomState.value
                if (value != null) {
                    // Acts as a toggle: any zoom above the minimum returns to linear 0, and
                    // otherwise zooms to the midpoint of the linear range.
                    if (value.zoomRatio > value.minZoomRatio) {
                        mCamera?.cameraControl?.setLinearZoom(0.0f)
                    } else {
                        mCamera?.cameraControl?.setLinearZoom(0.5f)
                    }
                }
            }

            override fun longClick(x: Float, y: Float) { //长按

            }

            override fun fling(direction: Int) {//滑动
                listener.onFling(direction)
            }

        })
    }
}
