/*
 * Receives Umeng notification clicks, rebuilds a UMessage from the intent's JSON "body" string and
 * starts the splash screen with it, which passes it on through login to home.
 */
package com.valvadex.waterhub.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import org.json.JSONObject

/**
 * 友盟推送默认消息捕获页面，跳转至启动页
 */
@SuppressLint("Registered")
class BaseUmengMessageActivity : UmengNotifyClickActivity() {
    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body = intent.getStringExtra("body")
        val newIntent = Intent(this, AppSplashActivity::class.java)
        // If parsing throws, the extra is left out and the splash screen still starts, just
        // without a message.
        try {
            newIntent.putExtra("body", UMessage(JSONObject(body)))
        } catch (ex: java.lang.Exception) {
        }
        startActivity(newIntent)        //跳转到启动页
        finish()
    }
}
