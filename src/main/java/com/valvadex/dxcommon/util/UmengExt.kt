/*
 * Opens the activity named in a push message and finishes the current one. It forwards the message
 * extras and a tag so the target can tell that a push launched it.
 */
package com.valvadex.dxcommon.util

import android.app.Activity
import android.content.Intent
import com.umeng.message.entity.UMessage
import java.io.Serializable

object UmengExt {

    fun startTargetActivity(activity: Activity, msg: UMessage) {
        val intent = Intent()
        // msg.activity is taken as a class name inside this app's package.
        intent.setClassName(activity, msg.activity)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val extra = msg.extra
        if (extra != null && extra.isNotEmpty()) {
            intent.putExtra(UMESSAGE_EXTRA, extra as Serializable)
        }
        // The target can check UMESSAGE_TAG for 1; extras are added only when non-empty.
        intent.putExtra(UMESSAGE_TAG, 1)
        activity.startActivity(intent)
        activity.finish()
    }


}
