/*
 * Wraps a layout holding a photo image, two radar views behind a view switcher, and a multi-digit
 * scrolling number, and switches them among the three OrcScanStatus states. The constructors
 * inflate the layout and bind the views, so every other method can use the lateinit fields.
 * Callers then drive the view through setStatus, load the captured photo with setOcrImage, size
 * the digit display with setMaxNumber, and push the reading with setOcrResult.
 */
package com.valvadex.camerax.widget.ocr

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewSwitcher
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.valvadex.camerax.R
import java.io.File

class OcrScanView : FrameLayout {

    private var mStatus: OrcScanStatus? = null
    private lateinit var mIvOrc: ImageView
    private lateinit var mRadarView: RadarView
    private lateinit var mScanRadarView: ScanRadarView
    private lateinit var mSwitcher: ViewSwitcher
    private lateinit var mMultiScrollNumber: MultiScrollNumber


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * All three constructors call this, which assigns every lateinit view field before any public
     * method can run.
     */
    private fun init() {
        val view = View.inflate(this.context, R.layout.orc_scan_view, this)
        mSwitcher = view.findViewById(R.id.vs_radar)
        mRadarView = view.findViewById(R.id.rv_green)
        mScanRadarView = view.findViewById(R.id.rv_red)
        mIvOrc = view.findViewById(R.id.iv_orc)
        mMultiScrollNumber = view.findViewById(R.id.scrollNumber)

        // Eight entries, all black resource ids, passed to the number view.
        val colors = intArrayOf(R.color.black, R.color.black, R.color.black, R.color.black, R.color.black,
            R.color.black, R.color.black, R.color.black)
        mMultiScrollNumber.setTextColors(colors)
        mMultiScrollNumber.setTextSize(34)
        mMultiScrollNumber.setScrollVelocity(30)

    }

    /**
     * FIT_XY stretches the photo to fill the view regardless of aspect ratio; the request goes to
     * Coil's shared loader, so the image appears asynchronously with a crossfade.
     */
    fun setOcrImage(file: File) {
        mIvOrc.scaleType = ImageView.ScaleType.FIT_XY
        val context = mIvOrc.context
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(file)
            .target(mIvOrc)
            .apply {
                crossfade(true)
            }
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * Only the digit count of maxNumber is used, with an empty string as the number, so 9999 and
     * 1000 both give 4, and -5 gives 2 because of the sign.
     */
    fun setMaxNumber(maxNumber:Int){
        mMultiScrollNumber.setDefaultNumber("",maxNumber.toString().length)
    }

    /**
     * Hands the reading to the number view, with 0 as the first argument.
     */
    fun setOcrResult(readingNum: Int) {
        mMultiScrollNumber.setNumber(0, readingNum)
    }

    /**
     * Each branch sets the image visibility, the switcher child, the radar views and the number
     * visibility together.
     */
    fun setStatus(mStatus: OrcScanStatus) {
        this.mStatus = mStatus
        when (mStatus) {
            // Hides the photo and the number, shows switcher child 0 and starts mRadarView.
            OrcScanStatus.TAKE_PHOTO -> {
                mIvOrc.visibility = View.GONE
                mSwitcher.displayedChild = 0
                mRadarView.start()
                mScanRadarView.setState(1)
                mMultiScrollNumber.visibility = View.GONE
            }
            // Shows the photo and the number, shows switcher child 1 and stops mRadarView.
            OrcScanStatus.SCANNING -> {
                mIvOrc.visibility = View.VISIBLE
                mSwitcher.displayedChild = 1
                mRadarView.stop()
                mScanRadarView.setState(2)
                mMultiScrollNumber.visibility = View.VISIBLE
            }
            // Same as SCANNING except that mScanRadarView gets state 3 instead of 2.
            OrcScanStatus.SUCC -> {
                mIvOrc.visibility = View.VISIBLE
                mSwitcher.displayedChild = 1
                mRadarView.stop()
                mScanRadarView.setState(3)
                mMultiScrollNumber.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

}
