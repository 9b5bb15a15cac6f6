/*
 * Single entry point for push setup. initUmeng configures the SDK from manifest meta-data,
 * installs the click handler and registers the device. A successful registration stores the token
 * in mUmengToken, which stays null until then and after a failure, when only an error is logged.
 */
package com.valvadex.android.dxumeng.managers

import android.app.Application
import android.util.Log
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.valvadex.android.dxumeng.utils.getString

/**
 * 友盟推送：初始化、注册设备、点击处理。AppKey 等取自清单 meta-data
 */
object UmengManager {
    private const val TAG = "UmengManager"

    //注册成功后的设备Token
    var mUmengToken: String? = null

    fun initUmeng(application: Application, handler: UmengDealWithCustomAction) {
        // The app key and message secret have no fallback and default to null, while the channel
        // falls back to "Umeng".
        UMConfigure.init(
            application,
            getString(application, "UMENG_APPKEY", null),
            getString(application, "UMENG_CHANNEL", "Umeng"),
            UMConfigure.DEVICE_TYPE_PHONE,
            getString(application, "UMENG_MESSAGE_SECRET", null)
        )
        val pushAgent = PushAgent.getInstance(application)
        pushAgent.notificationClickHandler = handler
        // The token is known only inside onSuccess, so mUmengToken is null until that callback has
        // run.
        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                mUmengToken = deviceToken
                Log.i(TAG, "注册成功：$deviceToken")
            }

            // A failure only logs the code and message; nothing retries registration.
            override fun onFailure(code: String, message: String) {
                Log.e(TAG, "注册失败：$code $message")
            }
        })
    }
}
