/*
 * Implements login as a DxSimpleSource that checks the request for an empty name or password,
 * fills the session fields in AppUserManager, and returns a success result. Validation failures
 * surface as a DxApiException with code -1.
 */
package com.valvadex.waterhub.repository

import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.dxcommon.data.LoginInfo
import com.valvadex.dxcommon.manager.AppUserManager
import com.valvadex.dxcommon.manager.RESULT_SUCC
import com.valvadex.dxcommon.source.DxApiException
import com.valvadex.dxcommon.source.DxSimpleSource
import com.valvadex.waterhub.data.LoginResult

import kotlinx.coroutines.CoroutineScope

class AppRepository : IAppRepository
{

    override fun doLoginSource(
        scope: CoroutineScope,
        request: LoginInfo?
    ): IDxSource<LoginInfo, LoginResult> =
        object : DxSimpleSource<LoginInfo, LoginResult>(scope, request)
        {
            override suspend fun doDxRequest(param: LoginInfo): LoginResult
            {

                // Throws before any session state is written, so a rejected login leaves
                // AppUserManager unchanged.
                validateNameAndPwd(param.userName, param.userPassword)

                AppUserManager.token = "88637678"
                AppUserManager.userName = param.userName
                AppUserManager.loginInfo = param
                // Blocks the running thread for 1.5 seconds before returning success.
                Thread.sleep(1500)
                return LoginResult(RESULT_SUCC, null)
            }

        }


    // Checks the name first, so if both are empty only the name message is thrown; an empty
    // errorMessage means the input passed.
    fun validateNameAndPwd(loginName: String, pwd: String)
    {
        var errorMessage = ""
        if (loginName.isEmpty())
        {
            errorMessage = "用户名不能为空"
        } else if (pwd.isEmpty())
        {
            errorMessage = "密码不能为空"
        }
        //校验名字密码
        if (errorMessage.isNotEmpty())
            throw DxApiException(-1, errorMessage)
    }
}
