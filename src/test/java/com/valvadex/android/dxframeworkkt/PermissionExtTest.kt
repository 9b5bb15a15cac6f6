/*
 * Checks requestRxPermission's three callbacks and the dialog that sends the user to the app's
 * settings page. request records which callback fired, and with which permission names, into
 * calls. answer delivers results straight into the RxPermissions fragment that the request added
 * under its tag, in place of a system answer. The permission test runs an already granted request,
 * a mixed answer and a double denial, checking the last callback each time. The dialog test clicks
 * the positive button and checks the intent that was started.
 */
package com.valvadex.android.dxframeworkkt

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissionsFragment
import com.valvadex.android.dxframeworkkt.util.requestRxPermission
import com.valvadex.android.dxframeworkkt.util.showToAppSettingDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** requestRxPermission folds each answer into one callback; the settings dialog opens app details. */
@RunWith(RobolectricTestRunner::class)
class PermissionExtTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * A new list for each test, because JUnit creates a fresh test instance per test.
     */
    private val calls = mutableListOf<String>()

    private fun request(vararg permissions: String) = activity.requestRxPermission(
        { calls += "granted" },
        { denied -> calls += "denied:" + denied.joinToString { it.name } },
        { never -> calls += "never:" + never.joinToString { it.name } },
        *permissions
    )

    /**
     * Looks up the fragment that RxPermissions attaches to the activity's framework fragment
     * manager; the cast fails if no request has been made yet.
     */
    private fun answer(permissions: Array<String>, vararg results: Int) =
        (activity.fragmentManager.findFragmentByTag("RxPermissions") as RxPermissionsFragment)
            .onRequestPermissionsResult(42, permissions, results)

    @Test
    fun grantedDeniedAndNeverAskAgain() {
        // CAMERA is granted up front, so the request completes without any answer and only granted
        // is recorded.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        request(Manifest.permission.CAMERA)
        assertEquals(listOf("granted"), calls)

        val asked = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true)
        // CAMERA is already granted, so only the two asked permissions wait for an answer, and the
        // results line up with the asked array by position.
        request(Manifest.permission.CAMERA, *asked)
        answer(asked, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)
        // Fine location was denied while its rationale was showable and contacts was granted, so
        // the denied callback receives fine location alone.
        assertEquals("denied:" + Manifest.permission.ACCESS_FINE_LOCATION, calls.last())

        // A denial with no rationale to show means "do not ask again", which wins over plain denial.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, false)
        request(*asked)
        answer(asked, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        // Both were denied, but contacts now has no rationale, so the never callback fires with
        // contacts alone.
        assertEquals("never:" + Manifest.permission.READ_CONTACTS, calls.last())
        // Each of the three requests produced a single callback: granted, then denied, then never.
        assertEquals(3, calls.size)
    }

    @Test
    fun settingDialogOpensAppDetails() {
        activity.showToAppSettingDialog()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The data string points the details screen at this app's own package.
        assertEquals("package:" + activity.packageName, intent.dataString)
    }
}
