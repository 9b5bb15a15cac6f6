/*
 * Holds reading settings as properties delegated to shared preferences, each with its own key and
 * default, plus a derived keyboard transparency fraction.
 */
package com.valvadex.dxreading.manager

import com.valvadex.dxcommon.util.SharedPrefUtil

/**
 * 设置有关
 */
object MrSettingManager {
    var SPFlashLight by SharedPrefUtil<Boolean>("KEY_SETTING_FLASH_LIGHT", false)
    var SPShakeFlashLight by SharedPrefUtil("KEY_SETTING_SHAKE_FLASH_LIGHT", false)
    var SPAutoOpenKeyBoard by SharedPrefUtil("KEY_SETTING_AUTO_OPEN_KEYBOARD", false)
    var SPKeyBoardAlpha by SharedPrefUtil("KEY_SETTING_AUTO_KEYBOARD_ALPHA", 50)
    var SPKeyBoardRightHand by SharedPrefUtil("KEY_SETTING_KEYBOARD_RIGHT_HAND", true)

    /**
     * The stored value is divided by 100, so the default of 50 gives 0.5f.
     */
    val keyBoardAlpha: Float
        get() = SPKeyBoardAlpha.toFloat() / 100

}
