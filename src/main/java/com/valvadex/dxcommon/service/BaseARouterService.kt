package com.valvadex.dxcommon.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 功能： 定义基本必须的功能
 */
interface BaseARouterService : IProvider {

    /**
     * 启动主页
     */
    fun toHomePage()
}
