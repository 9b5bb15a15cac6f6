/*
 * Hosts the login screen; it only inflates activity_app_login and relies on that layout for its
 * content.
 */
package com.valvadex.waterhub.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.valvadex.waterhub.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录页面
 */
@SuppressLint("Registered")
@AndroidEntryPoint
class AppLoginActivity : Hilt_AppLoginActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_login)
    }
}
