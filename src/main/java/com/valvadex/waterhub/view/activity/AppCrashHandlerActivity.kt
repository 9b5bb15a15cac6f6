package com.valvadex.waterhub.view.activity

import android.content.Intent
import android.os.Bundle
import com.valvadex.dxcommon.databinding.ActivityBaseCrashHandlerBinding

/**
 * 崩溃页面: shows the "errorLog" extra that the Application's crash handler passes, and offers
 * restarting the app or closing it.
 */
class AppCrashHandlerActivity : AppBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBaseCrashHandlerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvError.text = intent.getStringExtra("errorLog")
        binding.btnRestart.setOnClickListener {
            startActivity(
                Intent(this, AppSplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
        binding.btnClose.setOnClickListener { finishAffinity() }
    }
}
