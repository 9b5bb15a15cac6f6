/*
 * Replaces the push SDK's click handling with one hook; the context the SDK passes is dropped, so
 * dealMessage gets only the message.
 */
package com.valvadex.android.dxumeng.managers

import android.content.Context
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

/**
 * 推送点击处理：每条被点击的消息（不论 after_open）都交给 dealMessage
 */
abstract class UmengDealWithCustomAction : UmengNotificationClickHandler() {
    override fun handleMessage(context: Context, msg: UMessage) {
        dealMessage(msg)
    }

    abstract fun dealMessage(msg: UMessage)
}
