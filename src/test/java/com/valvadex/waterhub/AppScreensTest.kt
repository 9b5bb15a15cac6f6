/*
 * Drives the app's screens on Robolectric through their own code. Each test starts a screen with
 * Screens.start or from the launcher intent and acts on its views. Screens.follow then starts
 * whatever the app starts next, as the system would. Results come from shadows (toasts, started
 * intents, dialogs, notifications, the biometric prompt) and from the static AppUserManager state.
 * Login tests chain screens through login, and push tests feed JSON from pushJson to the Umeng
 * agent or to the vendor-channel activity.
 */
package com.valvadex.waterhub

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.provider.Settings
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.umeng.message.PushAgent
import com.valvadex.dxcommon.data.LoginInfo
import com.valvadex.dxcommon.manager.AppUserManager
import com.valvadex.dxreading.view.activity.MrHomeActivity
import com.valvadex.waterhub.view.activity.AppCrashHandlerActivity
import com.valvadex.waterhub.view.activity.AppHomeActivity
import com.valvadex.waterhub.view.activity.AppLoginActivity
import com.valvadex.waterhub.view.activity.AppSplashActivity
import com.valvadex.waterhub.view.activity.BaseUmengMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app's screens and flows, each from the launcher or the screen's own start, through the app's own code. */
@RunWith(RobolectricTestRunner::class)
class AppScreensTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sets the flag that the consent dialog's positive button sets (see
     * consentOnFirstLoginStoresItAndAsksForPermissions) before the login screen starts.
     */
    private fun openLogin(): Activity {
        AppUserManager.Policy = true
        return Screens.start(Intent(app, AppLoginActivity::class.java))
    }

    /**
     * Returns the screen the click leads to; Screens.follow fails after 20 s if the login starts
     * nothing.
     */
    private fun login(screen: Activity, name: String, password: String): Activity {
        screen.findViewById<EditText>(R.id.etUsername).setText(name)
        screen.findViewById<EditText>(R.id.etPassword).setText(password)
        screen.findViewById<TextView>(R.id.btnLogin).performClick()
        return Screens.follow()
    }

    /**
     * The extra object carries taskId as the string "101"; the push tests expect it back as a map
     * under the "extra" intent extra.
     */
    private fun pushJson(afterOpen: String, activity: String) = """{"msg_id":"m1","display_type":"notification",
        "body":{"title":"新任务","text":"有新的抄表任务","after_open":"$afterOpen","activity":"$activity"},
        "extra":{"taskId":"101"}}"""

    @Test
    fun launcherSplashLeadsToLogin() {
        assertTrue(app is com.valvadex.waterhub.view.Application)
        val splash = Screens.start(Screens.launcherIntent())
        assertTrue(splash is AppSplashActivity)
        // Advances the looper clock by one second; nothing started by then shows the splash is
        // still waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull("the splash still shows after a second", shadowOf(app).peekNextStartedActivity())
        val login = Screens.follow()
        assertTrue(login is AppLoginActivity)
        assertTrue(splash.isFinishing)
        assertNotNull(login.findViewById(R.id.btnLogin))
    }

    @Test
    fun consentOnFirstLoginStoresItAndAsksForPermissions() {
        // No policy flag is set here, so the latest dialog is the consent AlertDialog.
        val login = Screens.start(Intent(app, AppLoginActivity::class.java))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(AppUserManager.Policy)
        // The permission request goes out through startActivityForResult, with the permission
        // names in the platform's REQUEST_PERMISSIONS_NAMES extra.
        val asked = shadowOf(login).nextStartedActivityForResult.intent
        assertTrue(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            .contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun passwordLoginOpensHomeWithUserAvatarAndGrid() {
        val login = openLogin()
        val home = login(login, "zhangsan", "123456")
        assertTrue(home is AppHomeActivity)
        assertTrue(login.isFinishing)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals("88637678", AppUserManager.token)
        assertEquals("zhangsan", home.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertNotNull(home.findViewById<android.widget.ImageView>(R.id.ivHeader).drawable)
        val grid = home.findViewById<RecyclerView>(R.id.rvFunction)
        // One function tile only, labelled with the reading-function string.
        assertEquals(1, grid.adapter!!.itemCount)
        assertEquals(app.getString(R.string.app_home_reading_function),
            grid.getChildAt(0).findViewById<TextView>(R.id.tvFunction).text.toString())
    }

    @Test
    fun fingerprintLoginWithTheStoredAccount() {
        // With this stored account the login screen opens a biometric prompt as soon as it starts;
        // a successful prompt logs in without typing.
        AppUserManager.loginInfo = LoginInfo(null, "zhangsan", "123456", true, false)
        openLogin()
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(Screens.follow() is AppHomeActivity)
        assertTrue(AppUserManager.loginInfo.fingerPrintAuth)
    }

    @Test
    fun turningFingerprintOnWithoutAnEnrolledFingerLeadsToSettings() {
        val manager = app.getSystemService(BiometricManager::class.java)
        // Makes the biometric shadow report that nothing is enrolled.
        Shadow.extract<ShadowBiometricManager>(manager).setAuthenticatorType(androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        val login = openLogin()
        val box = login.findViewById<CheckBox>(R.id.cbUseFinger)
        box.performClick()
        // The box does not stay checked; a dialog offering the system settings appears instead.
        assertFalse(box.isChecked)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun rememberedLoginIsPrefilled() {
        val first = openLogin()
        first.findViewById<CheckBox>(R.id.cbRememberPassword).isChecked = true
        first.findViewById<CheckBox>(R.id.cbUseFinger).isChecked = true
        // Logging in with both boxes checked stores the account for the next start.
        login(first, "zhangsan", "123456")
        val again = openLogin()
        // The finger box was stored checked, so the second start opens a prompt; cancelling it
        // leaves the prefilled fields to check.
        ShadowBiometricPrompt.cancelCurrentSession()
        idle()
        assertEquals("zhangsan", again.findViewById<EditText>(R.id.etUsername).text.toString())
        assertEquals("123456", again.findViewById<EditText>(R.id.etPassword).text.toString())
        assertTrue(again.findViewById<CheckBox>(R.id.cbRememberPassword).isChecked)
        assertTrue(again.findViewById<CheckBox>(R.id.cbUseFinger).isChecked)
    }

    @Test
    fun homeTileOpensMeterReading() {
        // Home is started directly, with no login before it.
        val home = Screens.start(Intent(app, AppHomeActivity::class.java))
        // getChildAt(0) is the first laid-out tile, which relies on the layout pass that setup and
        // idle in Screens.start provide.
        home.findViewById<RecyclerView>(R.id.rvFunction).getChildAt(0).performClick()
        assertEquals(MrHomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun todoAndNoticeToastMoreOpensThroughTheGraph() {
        val home = Screens.start(Intent(app, AppHomeActivity::class.java))
        home.findViewById<android.view.View>(R.id.ll_todo).performClick()
        assertEquals("功能待开发", ShadowToast.getTextOfLatestToast())
        // After reset the latest toast is null until a new one shows, so the next assert proves
        // the notice tap toasted too.
        ShadowToast.reset()
        home.findViewById<android.view.View>(R.id.ll_notice).performClick()
        assertEquals("功能待开发", ShadowToast.getTextOfLatestToast())
        val more = home.findViewById<android.view.View>(R.id.ivMore)
        more.performClick()
        idle()
        // The more icon moves the nav host's graph to the more fragment rather than starting an
        // activity.
        assertEquals(R.id.app_more_fragment, Navigation.findNavController(home, R.id.app_home_nav_host).currentDestination!!.id)
        assertNotNull(home.findViewById(R.id.moreToolbar))
    }

    @Test
    fun tappedPushWithGoActivityStartsTheNamedActivity() {
        // Drains queued main-looper work before the message arrives.
        idle()
        PushAgent.getInstance(app).onMessageArrived(pushJson("go_activity", MrHomeActivity::class.java.name))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly one notification is expected; sending its content intent acts as the tap.
        shadowOf(manager).allNotifications.single().contentIntent.send()
        idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MrHomeActivity::class.java.name, started.component!!.className)
        // The message's extra object arrives as a map of strings under "extra".
        assertEquals(mapOf("taskId" to "101"), started.getSerializableExtra("extra"))
    }

    @Test
    fun vendorChannelPushReachesItsTargetAfterLogin() {
        val body = pushJson("go_activity", MrHomeActivity::class.java.name)
        Robolectric.buildActivity(BaseUmengMessageActivity::class.java, Intent().putExtra("body", body)).setup()
        // The vendor activity first opens the splash; with the policy flag then set, the next
        // screen followed is the login.
        assertTrue(Screens.follow() is AppSplashActivity)
        AppUserManager.Policy = true
        val login = Screens.follow()
        val home = login(login, "zhangsan", "123456")
        // The home screen the login opens is finishing, and the pushed target is the next activity
        // started, carrying the same extra map.
        assertTrue(home.isFinishing)
        val target = shadowOf(app).nextStartedActivity
        assertEquals(MrHomeActivity::class.java.name, target.component!!.className)
        assertEquals(mapOf("taskId" to "101"), target.getSerializableExtra("extra"))
    }

    @Test
    fun uncaughtExceptionOpensCrashScreenRestartAndClose() {
        // The thread dies with an uncaught exception; join ensures that has happened before follow
        // looks for the crash screen.
        Thread { throw IllegalStateException("meter broke") }.apply { start(); join() }
        val crash = Screens.follow()
        assertTrue(crash is AppCrashHandlerActivity)
        // The crash screen shows the exception's message in tvError.
        assertTrue(crash.findViewById<TextView>(R.id.tvError).text.contains("meter broke"))
        crash.findViewById<android.view.View>(R.id.btnRestart).performClick()
        assertTrue(crash.isFinishing)
        // Restart finishes the crash screen and starts the splash.
        assertEquals(AppSplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Started directly with an errorLog extra, the crash screen's close button finishes it.
        val again = Screens.start(Intent(app, AppCrashHandlerActivity::class.java).putExtra("errorLog", "x"))
        again.findViewById<android.view.View>(R.id.btnClose).performClick()
        assertTrue(again.isFinishing)
    }
}
