/*
 * Feeds simulated GPS fixes through Robolectric's LocationManager shadow and waits for
 * MrLocationLiveData to publish them. It polls the main looper for up to ten seconds, because
 * delivery can lag behind the simulated fix. The lifecycle owner is a bare LifecycleRegistry moved
 * by hand: STARTED before start so updates flow, then CREATED so a second fix is ignored.
 */
package com.valvadex.dxreading

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.valvadex.dxcommon.view.DxApplication
import com.valvadex.dxreading.util.location.MrLocationLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The host's location fixes reach MrLocationLiveData (through the AMap client) while its owner is started. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DxApplication::class)
class MrLocationTest {
    @Test
    fun fixesReachTheLiveDataWhileTheOwnerIsStarted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants fine location and enables the GPS provider before starting, so the location
        // request can be served.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        MrLocationLiveData.start(app, owner)

        // The fix time of 1 is the marker the loop waits for. The coordinates are expected rounded
        // to six decimals, so 30.2740851 comes back as 30.274085.
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.2740851; longitude = 120.1550712; time = 1L })
        val end = System.currentTimeMillis() + 10_000
        while (MrLocationLiveData.value?.locationTime != 1L && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val fix = MrLocationLiveData.value!!
        assertEquals(listOf(30.274085, 120.155071, 1L), listOf(fix.latitude, fix.longitude, fix.locationTime))

        // once the owner stops, later fixes are no longer taken
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.0; longitude = 2.0; time = 2L })
        shadowOf(Looper.getMainLooper()).idle()
        // Sleeps and idles again to give a late fix time to arrive; the value must still be the
        // first fix, with time 1.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1L, MrLocationLiveData.value!!.locationTime)
    }
}
