/*
 * Checks login-screen rules and push routing on Robolectric, reading each result from shadows
 * (toasts, started intents, posted notifications) and from the static AppUserManager state. Login
 * tests go through openLogin, which starts the screen with the policy flag already set. The push
 * test feeds raw JSON to the Umeng agent and fires the posted notification as a tap would. It then
 * builds the vendor-channel activity directly with a body that is not JSON.
 */
package com.valvadex.waterhub

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.umeng.message.PushAgent
import com.valvadex.dxcommon.data.LoginInfo
import com.valvadex.dxcommon.manager.AppUserManager
import com.valvadex.waterhub.view.activity.AppLoginActivity
import com.valvadex.waterhub.view.activity.AppSplashActivity
import com.valvadex.waterhub.view.activity.BaseUmengMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules the app's screens rest on: login errors, the remembered-password rule, push routing by after_open. */
@RunWith(RobolectricTestRunner::class)
class AppRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun openLogin(): android.app.Activity {
        // The same flag the consent dialog's positive button sets in AppScreensTest, so the screen
        // starts as it would after consent was given.
        AppUserManager.Policy = true
        return Screens.start(Intent(app, AppLoginActivity::class.java))
    }

    @Test
    fun emptyNameOrPasswordIsRefusedWithTheCodesMessageAndStaysOnLogin() {
        val login = openLogin()
        login.findViewById<EditText>(R.id.etPassword).setText("123456")
        login.findViewById<TextView>(R.id.btnLogin).performClick()
        // Screens.await keeps idling the main looper for up to 20 s until a toast text is
        // non-null, then the text is compared.
        assertEquals("用户名不能为空", Screens.await { ShadowToast.getTextOfLatestToast() })
        // Clears the last toast so the next await waits for a new one instead of returning the
        // name message again.
        ShadowToast.reset()
        login.findViewById<EditText>(R.id.etUsername).setText("zhangsan")
        login.findViewById<EditText>(R.id.etPassword).setText("")
        login.findViewById<TextView>(R.id.btnLogin).performClick()
        assertEquals("密码不能为空", Screens.await { ShadowToast.getTextOfLatestToast() })
        // Neither refusal closes the screen or starts an activity, and no token is stored.
        assertFalse(login.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("", AppUserManager.token)
    }

    @Test
    fun withoutRememberPasswordOnlyTheNameIsPrefilled() {
        // A stored account with both boolean flags false; only the name from it should reach the
        // fields.
        AppUserManager.loginInfo = LoginInfo(null, "zhangsan", "123456", false, false)
        val login = openLogin()
        assertEquals("zhangsan", login.findViewById<EditText>(R.id.etUsername).text.toString())
        assertEquals("", login.findViewById<EditText>(R.id.etPassword).text.toString())
        assertFalse(login.findViewById<CheckBox>(R.id.cbRememberPassword).isChecked)
    }

    @Test
    fun pushRoutingByAfterOpen() {
        // Drains queued main-looper work before the message arrives.
        shadowOf(Looper.getMainLooper()).idle()
        // Only go_activity opens a screen in-process; go_url, go_app and go_custom are left empty by the code.
        PushAgent.getInstance(app).onMessageArrived("""{"body":{"after_open":"go_url","url":"http://127.0.0.1/",
            "activity":"${AppSplashActivity::class.java.name}"}}""")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() requires exactly one posted notification and throws on zero or several; send()
        // fires its content intent as a tap does.
        shadowOf(manager).allNotifications.single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // For go_url nothing is started, even though the body also names an activity.
        assertNull(shadowOf(app).nextStartedActivity)
        // The vendor channel opens the splash even when the body can't be read, without a message.
        Robolectric.buildActivity(BaseUmengMessageActivity::class.java, Intent().putExtra("body", "not json")).setup()
        // The vendor activity still forwards to the splash although its body cannot be parsed.
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(AppSplashActivity::class.java.name, splash.component!!.className)
        assertFalse(splash.hasExtra("body"))
    }
}
