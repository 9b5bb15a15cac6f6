/*
 * Login screen that inflates ActivityBaseLoginBinding and shows its root as the content view.
 * Dependency injection comes through its Hilt base class.
 */
package com.valvadex.dxcommon.view.activity

import android.os.Bundle
import com.valvadex.dxcommon.databinding.ActivityBaseLoginBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录页面基类
 */
@AndroidEntryPoint
class BaseLoginActivity : Hilt_BaseLoginActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityBaseLoginBinding.inflate(layoutInflater).root)
    }
}
