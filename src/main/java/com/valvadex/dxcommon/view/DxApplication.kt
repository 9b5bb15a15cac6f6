/*
 * Keeps the process-wide application context and starts logging and routing at launch.
 */
package com.valvadex.dxcommon.view

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog

/**
 * Set in DxApplication.onCreate. Calling getContext() before then throws
 * UninitializedPropertyAccessException.
 */
private lateinit var appContext: Context

/**
 * 全局Context：供没有Context的地方使用（提示、SharedPreferences、数据库）
 */
fun getContext(): Context = appContext

/**
 * 应用基类：设置全局Context，初始化日志与路由
 */
open class DxApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned before the library setup so that all later startup code can already use
        // getContext().
        appContext = this
        XLog.init(LogLevel.ALL)
        ARouter.init(this)
    }
}
