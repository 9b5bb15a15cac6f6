package com.valvadex.waterhub.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.valvadex.waterhub.R

/**
 * 启动页面
 */
@SuppressLint("Registered")
class AppSplashActivity : AppCompatActivity() {

    /**
     * postDelayed reads this as milliseconds: the splash shows for three seconds.
     */
    private val DELAY_TIME = 3000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_splash)
        // Posts to the current thread's looper; the non-null assertion fails off a looper thread.
        Handler(Looper.myLooper()!!).postDelayed({
            // A push message (BaseUmengMessageActivity's "body") is handed on to login, then home.
            startActivity(Intent(this, AppLoginActivity::class.java).putExtra("body", intent.getSerializableExtra("body")))
            // Finishing removes the splash from the back stack.
            finish()
        }, DELAY_TIME)
    }
}
