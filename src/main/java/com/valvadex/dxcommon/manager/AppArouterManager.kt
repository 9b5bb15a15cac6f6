/*
 * Holds route path constants and hands a path to ARouter, which builds the route and navigates to
 * its destination.
 */
package com.valvadex.dxcommon.manager

import com.alibaba.android.arouter.launcher.ARouter

object AppArouterManager {
    const val APPHOMEACTIVITY = "/WaterHub_App/AppHomeActivity"
    const val DXREADINGACTIVITY = "/WaterHub_Reading/DxReadingActivity"

    fun navigation(routePath: String) {
        ARouter.getInstance().build(routePath).navigation()
    }
}
