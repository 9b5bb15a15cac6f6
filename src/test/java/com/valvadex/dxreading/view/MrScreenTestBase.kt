package com.valvadex.dxreading.view

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.valvadex.dxcommon.manager.AppArouterManager
import com.valvadex.dxreading.R
import com.valvadex.dxreading.view.activity.MeterReadingActivity
import com.valvadex.dxreading.view.activity.MrHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ReadingServer
import java.io.File
import java.nio.file.Files

/**
 * The screens as the app starts them, against the server stand-in on 127.0.0.1 (the app is pointed at it
 * through the "dx.baseUrl.<manager>" settings).
 */
abstract class MrScreenTestBase {
    lateinit var server: ReadingServer
    val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = ReadingServer.start(0, File("stubs/server/reading-seed.json"), Files.createTempDirectory("store").toFile())
        System.setProperty("dx.baseUrl.MrApiManager", "http://127.0.0.1:${server.port()}/")
        System.setProperty("dx.baseUrl.OcrApiManager", "http://127.0.0.1:${server.port()}/")
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private val started = ArrayList<ActivityController<*>>()

    /** Starts an activity; every one started is destroyed after the test, as leaving the app would. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    @After
    fun stopServer() {
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
        com.valvadex.dxreading.resetWorkManager()
        server.stop()
        System.clearProperty("dx.baseUrl.MrApiManager")
        System.clearProperty("dx.baseUrl.OcrApiManager")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (check()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
            Thread.sleep(20)
        }
    }

    /** The module home as the app's home tile opens it: through the ARouter path. */
    fun openHome(): MrHomeActivity {
        AppArouterManager.navigation("/WaterHub_Reading/DxReadingActivity")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MrHomeActivity::class.java.name, intent.component!!.className)
        val home = launch(MrHomeActivity::class.java, intent)
        until("tasks synced") { home.findViewById<ViewPager2>(R.id.vpTask).adapter?.itemCount == 3 }
        return home
    }

    /** The reading screen of a task, as a tap on the home page's task starts it. */
    fun openReading(taskId: Int): MeterReadingActivity {
        val intent = Intent(app, MeterReadingActivity::class.java).putExtra("taskId", taskId)
        val activity = launch(MeterReadingActivity::class.java, intent)
        until("records loaded") { activity.findViewById<ViewPager2>(R.id.vpBookPage).adapter != null }
        return activity
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The visible key with this id (the keypad builds its hidden copies first). */
    fun key(root: View, id: Int): Button {
        return allViews(root).filter { it.id == id && it.isShown }.last() as Button
    }

    fun allViews(v: View): List<View> =
        if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf(v)
}
