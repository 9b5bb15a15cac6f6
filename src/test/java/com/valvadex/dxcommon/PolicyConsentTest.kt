/*
 * Drives the login screen's policy consent through a small BaseLoginFragment subclass added to a
 * plain AppCompatActivity. openLogin commits the fragment, idles the looper and returns the latest
 * dialog only while it is showing, so a null second value means no consent prompt. The tests press
 * the positive or negative button, or follow the link span in the message to the policy screen.
 * They then check the stored AppUserManager.Policy flag, the permission request and whether the
 * screen finishes.
 */
package com.valvadex.dxcommon

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.valvadex.dxcommon.data.LoginInfo
import com.valvadex.dxcommon.manager.AppUserManager
import androidx.appcompat.app.AppCompatActivity
import com.valvadex.dxcommon.view.activity.RuleActivity
import com.valvadex.dxcommon.view.fragment.BaseLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valvadex.dxcommon.view.DxApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class TestLoginFragment : BaseLoginFragment() {
    /**
     * The only member this subclass overrides: it supplies the login info from AppUserManager.
     */
    override fun getLatestLoginInfo(): LoginInfo = AppUserManager.loginInfo
}

/** The consent dialog of the login screen, its policy link and the stored consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DxApplication::class)
class PolicyConsentTest {
    private fun openLogin(): Pair<FragmentActivity, AlertDialog?> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so the idle that follows runs whatever it
        // posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TestLoginFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog can return a dialog from an earlier call; takeIf keeps it only while it
        // is still showing.
        return activity to (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }
    }

    @Test
    fun agreeStoresConsentAndAsksForPermissionsThenNoDialogAgain() {
        val (activity, dialog) = openLogin()
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppUserManager.Policy)
        // The permission request appears as a started activity for result, whose intent lists the
        // requested names under the platform's REQUEST_PERMISSIONS_NAMES extra.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertTrue(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            .contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // Clears the shadow's record of dialogs, so the second openLogin cannot report the first
        // dialog again.
        ShadowDialog.reset()
        assertEquals(null, openLogin().second)
    }

    @Test
    fun disagreeClosesTheLoginScreen() {
        val (activity, dialog) = openLogin()
        dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppUserManager.Policy)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun policyLinkOpensThePolicyScreen() {
        val (activity, dialog) = openLogin()
        val message = dialog!!.findViewById<TextView>(android.R.id.message)!!
        // single() requires exactly one clickable span in the message text.
        val link = (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single()
        link.onClick(message)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RuleActivity::class.java.name, started.component!!.className)

        val rule = Robolectric.buildActivity(RuleActivity::class.java, started).setup().get()
        val pager = rule.findViewById<es.voghdev.pdfviewpager.library.PDFViewPager>(R.id.pdfViewPager)
        // At least one page must have been loaded into the PDF pager.
        assertTrue(pager.adapter!!.count >= 1)
        val toolbar = rule.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(rule.isFinishing)
    }
}
