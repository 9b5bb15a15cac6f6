/*
 * Opens the dialer with a phone number filled in.
 */
package com.valvadex.dxcommon.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

object AppSystemIntentUtil {

    /**
     * 打开拨号界面并填入号码
     */
    fun call(activity: Activity, tel: String) {
        // ACTION_DIAL only pre-fills the number; the user still places the call.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
    }
}
