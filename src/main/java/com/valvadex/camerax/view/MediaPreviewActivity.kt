/*
 * Shows a list of MediaInfo items as swipeable full-screen pages, one MediaPreviewPageFragment per
 * item, under a title bar with a back button. The list and the start index arrive as intent extras
 * under the keys from MediaPreviewActivityKt. The nested adapter hands each item to a new page
 * fragment, and the page-change callback keeps the "current/total" title in step with the pager.
 */
package com.valvadex.camerax.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.valvadex.camerax.R
import com.valvadex.camerax.data.MediaInfo
import com.valvadex.camerax.databinding.ActivityMediaPreviewBinding

class MediaPreviewActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityMediaPreviewBinding

    /**
     * Both keep these defaults when the extras can't be read, so the pager then has no pages.
     */
    private var mPos: Int = 0
    private var mMediaInfos: ArrayList<MediaInfo> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_media_preview)

        // The transparent status bar and these flags let content draw under the system bars and
        // keep navigation hidden in sticky immersive mode. Because of that, the title row is
        // padded at the top by the status bar height so it isn't covered.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        findViewById<ConstraintLayout>(R.id.clTitle).setPadding(0, statusBarHeight, 0, 0)

        try {
            // A missing extra or one of another type makes the cast throw, and the empty catch
            // swallows it. The list then stays empty, and mPos stays 0 because the int extra is
            // never read.
            mMediaInfos = intent.getSerializableExtra(MEDIA_PREVIEW_PATH) as ArrayList<MediaInfo>
            mPos = intent.getIntExtra(MEDIA_PREVIEW_POS, 0)
        } catch (e: Exception) {
        }

        val ivBack = findViewById<ImageView>(R.id.ivBack)
        // Sets the title from the start index before the pager exists, so it is right even before
        // any page callback fires.
        setPage(mPos)
        ivBack.setOnClickListener {
            finish()
        }

        val viewPager = findViewById<ViewPager2>(R.id.vpMedia)
        viewPager.adapter = MediaPreviewPageAdapter(this, mMediaInfos)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setPage(position)
            }
        })
        viewPager.setCurrentItem(mPos, false)
    }

    /**
     * Turns a zero-based pager position into a one-based counter: position 2 in a five-item list
     * shows "3/5". An empty list clears the title, since there is no page to count.
     */
    fun setPage(position: Int) {
        if (mMediaInfos.size == 0)
            findViewById<TextView>(R.id.tvTitle).text = ""
        else
            findViewById<TextView>(R.id.tvTitle).text = "${position + 1}/${mMediaInfos.size}"
    }

    class MediaPreviewPageAdapter(activity: FragmentActivity, mediaInfos: List<MediaInfo>) :
        FragmentStateAdapter(activity) {
        var mediaInfos: List<MediaInfo> = mediaInfos

        /**
         * Returns the list size either way; an empty list gives 0 pages.
         */
        override fun getItemCount(): Int = if (mediaInfos.isNotEmpty()) mediaInfos.size else 0

        override fun createFragment(position: Int): Fragment =
            MediaPreviewPageFragment.newInstance(mediaInfos[position])
    }
}
