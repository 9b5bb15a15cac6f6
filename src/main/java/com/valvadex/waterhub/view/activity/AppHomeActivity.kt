/*
 * Shows the main screen and, when started with a push message in its "body" extra, hands that
 * message to UmengExt.startTargetActivity for routing.
 */
package com.valvadex.waterhub.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.valvadex.dxcommon.util.UmengExt
import com.valvadex.waterhub.R
import com.umeng.message.entity.UMessage
import dagger.hilt.android.AndroidEntryPoint

/**
 * 主页面
 */
@SuppressLint("Registered")
@AndroidEntryPoint
class AppHomeActivity : Hilt_AppHomeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_home)
        val msg = intent.getSerializableExtra("body")
        // The extra must be a UMessage, as the cast requires; when it is absent this is a normal
        // launch.
        if (msg != null){
            msg?.let { UmengExt.startTargetActivity(this, it as UMessage) }
        }
    }
}
