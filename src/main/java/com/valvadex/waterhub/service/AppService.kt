/*
 * Routing service that other modules call to open this app's home page through AppArouterManager;
 * init only stores the given context.
 */
package com.valvadex.waterhub.service

import android.content.Context

import com.valvadex.dxcommon.manager.AppArouterManager
import com.valvadex.dxcommon.service.BaseARouterService

/**
 * des: App模块跳转服务类
 */
class AppService : BaseARouterService
{
    private var mContext: Context? = null

    /**
     * 此处写APP模块被别的模块需要的方法
     */

    override fun toHomePage()
    {
        AppArouterManager.navigation("/WaterHub_App/AppHomeActivity")
    }

    override fun init(context: Context)
    {
        mContext = context
    }

}
