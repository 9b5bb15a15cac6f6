/*
 * Camera screen that hands each compressed photo to OcrViewmodel and reacts to each OcrResult it
 * posts: a successful reading no larger than ExtraInfo.maxNum finishes capture with that number
 * and file, while anything else reopens capture with a toast.
 */
package com.valvadex.dxreading.ocr

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.valvadex.camerax.data.ExtraInfo
import com.valvadex.camerax.view.DxCameraXActivity
import com.valvadex.dxcommon.util.showToast
import java.io.File

class DxMrOcrActivity : DxCameraXActivity() {

    private val viewmodel: OcrViewmodel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(OcrViewmodel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry a Serializable ExtraInfo under "extra_info", or this cast throws.
        val extraInfo = intent.getSerializableExtra("extra_info") as ExtraInfo
        viewmodel.ocrLivedata.observe(this) {
            if (it.success) {
                // parseInt throws on empty or non-numeric text; for example, "1500" with maxNum
                // 999 is rejected here.
                if (Integer.parseInt(it.readingNum) > extraInfo.maxNum) {
                    showToast("识别指度与表位量程不符")
                    showOcrTake()
                    return@observe
                }
                showOcrFinish(Integer.parseInt(it.readingNum), it.ocrFile)
            } else {
                showOcrTake()
                Toast.makeText(this,it.message,Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun sendOcrRequest(compressImageFile: File) {
        viewmodel.sendZkOcrRequest(compressImageFile)
    }

}
