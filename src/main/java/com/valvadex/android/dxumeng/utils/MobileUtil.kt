/*
 * Tells the device maker from Build.BRAND by exact, case-sensitive matches against the brand
 * constants below; each check reads the brand fresh and keeps no state.
 */
package com.valvadex.android.dxumeng.utils

import android.os.Build

const val PHONE_HUAWEI = "Huawei"
const val PHONE_HONOR = "HONOR"
const val PHONE_OPPO = "OPPO"
const val PHONE_VIVO = "vivo"
const val PHONE_NOVA = "nova"
const val PHONE_XIAOMI = "xiaomi"
const val PHONE_MEIZU = "Meizu"

object MobileUtil {

    fun isHuaWei(): Boolean = Build.BRAND == PHONE_HUAWEI || Build.BRAND == PHONE_HONOR || Build.BRAND == PHONE_NOVA

    fun isXiaoMi(): Boolean = Build.BRAND == PHONE_XIAOMI

    fun isMeiZu(): Boolean = Build.BRAND == PHONE_MEIZU

    fun isOppo(): Boolean = Build.BRAND == PHONE_OPPO

    fun isVivo(): Boolean = Build.BRAND == PHONE_VIVO
}
