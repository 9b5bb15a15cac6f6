/*
 * Declares the login operation as a factory of an IDxSource bound to the caller's coroutine scope
 * and an optional LoginInfo request.
 */
package com.valvadex.waterhub.repository

import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.dxcommon.data.LoginInfo
import com.valvadex.waterhub.data.LoginResult

import kotlinx.coroutines.CoroutineScope

interface IAppRepository
{
    /***
     * 登录
     *
     */
    fun doLoginSource(
        scope: CoroutineScope,
        request: LoginInfo?
    ): IDxSource<LoginInfo, LoginResult>
}
