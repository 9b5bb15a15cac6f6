/*
 * Exercises the push helpers inside a DxApplication. UmengManager.initUmeng registers the device
 * and stores a token. A push passed to PushAgent posts a notification, and tapping it reaches the
 * UmengDealWithCustomAction given at init. UmengExt.startTargetActivity opens the screen named in
 * the push and carries its extras. Both tests use one JSON message.
 */
package com.valvadex.android.dxumeng

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import com.valvadex.android.dxumeng.managers.UmengDealWithCustomAction
import com.valvadex.android.dxumeng.managers.UmengManager
import com.valvadex.dxcommon.util.UmengExt
import androidx.appcompat.app.AppCompatActivity
import com.valvadex.dxcommon.view.activity.RuleActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valvadex.dxcommon.view.DxApplication
import org.robolectric.Shadows.shadowOf

/** Push helpers: set-up registers the device, a tapped push reaches the app's handler, the target screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DxApplication::class)
class UmengPushTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The message asks for go_activity with RuleActivity's class name and carries taskId 101 as
     * extra data.
     */
    private val json = """{"msg_id":"m1","display_type":"notification","body":{"title":"新任务","text":"有新的抄表任务",
        "after_open":"go_activity","activity":"${RuleActivity::class.java.name}"},"extra":{"taskId":"101"}}"""

    @Test
    fun initRegistersTheDeviceAndATappedPushReachesTheHandler() {
        var clicked: UMessage? = null
        UmengManager.initUmeng(app, object : UmengDealWithCustomAction() {
            override fun dealMessage(msg: UMessage) {
                clicked = msg
            }
        })
        // Registration completes through the main looper, so it is idled before the token is read.
        shadowOf(Looper.getMainLooper()).idle()
        // A 44-character token shows that registration finished and stored its result.
        assertEquals(44, UmengManager.mUmengToken!!.length)

        // Raw JSON is passed in, as a delivered push would be, so parsing and posting the
        // notification are both covered.
        PushAgent.getInstance(app).onMessageArrived(json)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // Sending the content intent stands for the user tapping the notification.
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // The handler receives the parsed message, with after_open and the extra map intact.
        assertEquals("go_activity", clicked!!.after_open)
        assertEquals(mapOf("taskId" to "101"), clicked!!.extra)
    }

    @Test
    fun targetActivityOpensWithTheExtrasAndTheCallerCloses() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The message is built from the same JSON the push carries.
        UmengExt.startTargetActivity(home, UMessage(JSONObject(json)))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(RuleActivity::class.java.name, started.component!!.className)
        // The extras travel as one serializable map under "extra", with tag set to 1.
        assertEquals(mapOf("taskId" to "101"), started.getSerializableExtra("extra"))
        assertEquals(1, started.getIntExtra("tag", 0))
        // The calling screen finishes once the target is started.
        assertTrue(home.isFinishing)
    }
}
