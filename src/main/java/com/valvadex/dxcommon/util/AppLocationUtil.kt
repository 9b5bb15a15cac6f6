/*
 * Checks whether GPS location is on and, when it is not, offers a dialog that sends the user to
 * the system location settings. The dialog's texts are fixed Chinese strings.
 */
package com.valvadex.dxcommon.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog

object AppLocationUtil {

    /**
     * Only the GPS provider is checked, so network location alone still gives false.
     */
    fun isGpsEnable(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)

    /**
     * 提示打开GPS：去设置打开系统定位设置，取消交给 callback
     */
    fun showOpenGpsDialog(activity: Activity, callback: MaterialDialog.SingleButtonCallback) {
        // cancelable(false) leaves the two buttons as the only way out, so the negative callback
        // receives every refusal.
        MaterialDialog.Builder(activity)
            .title("提示")
            .content("定位服务未开启，请打开GPS")
            .cancelable(false)
            .positiveText("去设置")
            .negativeText("取消")
            .onPositive { _, _ -> activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            .onNegative(callback)
            .show()
    }
}
