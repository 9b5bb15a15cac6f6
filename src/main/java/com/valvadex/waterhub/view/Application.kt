package com.valvadex.waterhub.view

import android.content.Intent

import androidx.work.Configuration
import com.elvishew.xlog.XLog
import com.valvadex.android.dxumeng.managers.UmengDealWithCustomAction
import com.valvadex.android.dxumeng.managers.UmengManager
import com.valvadex.dxcommon.util.logger.XLoger
import com.valvadex.waterhub.view.activity.AppCrashHandlerActivity
import com.umeng.message.entity.UMessage

import dagger.hilt.android.HiltAndroidApp

import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter

@HiltAndroidApp
class Application : Hilt_Application(), Configuration.Provider
{
    // No manifest merge adds WorkManager's start-up initializer: it starts on first use with this (background upload).
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun onCreate()
    {
        super.onCreate()


        //友盟初始化
        UmengManager.initUmeng(this, object : UmengDealWithCustomAction()
        {
            override fun dealMessage(msg: UMessage)
            {
                when (msg.after_open)
                {
                    //转至应用内指定页面
                    "go_activity" ->
                    {
                        val intent = Intent()
                        intent.setClassName(this@Application, msg.activity)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        if (msg.extra != null && msg.extra!!.isNotEmpty())
                        {
                            intent.putExtra("extra", msg.extra as Serializable)
                        }
                        startActivity(intent)
                    }
                    //转至跳转至网页
                    "go_url" ->
                    {

                    }

                    "go_app" ->
                    {

                    }

                    //自定义事件
                    "go_custom" ->
                    {

                    }
                    else ->
                    {
                    }
                }

                XLog.d(msg.after_open)
            }
        })

        //捕获全局异常
        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler
        {
            override fun uncaughtException(t: Thread, ex: Throwable)
            {
                //处理异常
                XLoger.e("CrashExceptionHandler", ex)
                val writer = StringWriter()
                ex.printStackTrace(PrintWriter(writer))
                val errorLog = writer.toString()
                val startIntent: Intent = Intent(this@Application, AppCrashHandlerActivity::class.java)
                startIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startIntent.putExtra("errorLog", errorLog)
                startActivity(startIntent)
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        })
    }
}
