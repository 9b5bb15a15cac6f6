package com.valvadex.waterhub.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.dxcommon.data.LoginInfo
import com.valvadex.dxcommon.manager.AppUserManager
import com.valvadex.waterhub.BuildConfig
import com.valvadex.waterhub.data.LoginResult
import com.valvadex.waterhub.repository.IAppRepository

/**
 * 登录ViewModel
 */
class AppLoginViewModel @ViewModelInject constructor(appRepository: IAppRepository) : ViewModel() {

    // No initial request: the source runs when doLogin passes the entered login info.
    val mLoginSource: IDxSource<LoginInfo, LoginResult> = appRepository.doLoginSource(viewModelScope, null)

    fun doLogin(loginInfo: LoginInfo) {
        mLoginSource.reloadWithParams(loginInfo)
    }

    // The login info stored by the last successful login.
    fun getLatestLoginInfo(): LoginInfo = AppUserManager.loginInfo

    fun checkIsTest(): Boolean = BuildConfig.FLAVOR == "test"
}
