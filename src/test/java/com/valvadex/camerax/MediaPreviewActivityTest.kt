/*
 * Lets MediaUtil.previewMedia start the preview screen from a bare host activity, then builds the
 * captured intent into a real MediaPreviewActivity. One test opens at index 1 of two photos and
 * expects the title to count from one and the back button to finish the screen. The other shows
 * that an empty list starts no activity at all.
 */
package com.valvadex.camerax

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.valvadex.camerax.CameraTestSupport.idle
import com.valvadex.camerax.data.MediaInfo
import com.valvadex.camerax.util.MediaUtil
import com.valvadex.camerax.util.TYPE_IMAGE
import com.valvadex.camerax.view.MediaPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The media preview pager, started by MediaUtil.previewMedia. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaPreviewActivityTest {

    /**
     * Writes a 40 by 30 JPEG into the files dir and returns its path, so the pager has real image
     * files to load.
     */
    private fun photo(name: String): String {
        val f = File(CameraTestSupport.app.filesDir, name)
        f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return f.path
    }

    @Test
    fun opensAtTheGivenPageAndCountsPages() {
        val host = CameraTestSupport.host()
        // Index 1 is the second of two items, which is why the title reads 2/2.
        MediaUtil.previewMedia(host, 1, arrayListOf(MediaInfo(TYPE_IMAGE, photo("a.jpg"), false), MediaInfo(TYPE_IMAGE, photo("b.jpg"), false)))
        val intent = shadowOf(host).nextStartedActivity
        // The intent the host tried to start is handed to a fresh activity build, standing in for
        // the system launching it.
        val screen = Robolectric.buildActivity(MediaPreviewActivity::class.java, intent).setup().get()
        idle()

        assertEquals(1, screen.findViewById<ViewPager2>(R.id.vpMedia).currentItem)
        assertEquals("2/2", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pv).visibility)
        screen.findViewById<View>(R.id.ivBack).performClick()
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun anEmptyListOpensNothing() {
        val host = CameraTestSupport.host()
        MediaUtil.previewMedia(host, 0, arrayListOf())
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
