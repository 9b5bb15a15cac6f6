package com.valvadex.camerax

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.test.core.app.ApplicationProvider
import com.valvadex.camerax.util.CameraManager
import com.valvadex.camerax.util.START_CAMERA_REQUEST_CODE
import com.valvadex.camerax.widget.Util
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts a camerax screen the way MediaUtil does: from a host activity, for a result. */
object CameraTestSupport {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun grantAll() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // CameraManager and Util are process-wide singletons: start every test on the back lens, first mode.
        CameraManager.mCameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        Util.selectedIndex = 0
    }

    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(start: (Activity) -> Unit): T {
        val host = host()
        start(host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(START_CAMERA_REQUEST_CODE, started.requestCode)
        val cls = Class.forName(started.intent.component!!.className) as Class<T>
        // A visual (activity) context, as on a device: CameraManager asks the activity for its display.
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            val screen = Robolectric.buildActivity(cls, started.intent).setup().get()
            idle()
            return screen
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until cond holds (callbacks that come from a background executor). */
    fun await(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            idle(20)
            Thread.sleep(10)
        }
    }
}
