/*
 * Defines preference key names and a property delegate that stores each delegated property under
 * one key in the preferences file named after the app package. A read returns the stored value, or
 * the given default when nothing is stored yet. A write goes through an editor that is applied at
 * the end. The runtime type of the default (on read) or of the new value (on write) picks the
 * typed call, so only String, Boolean and Int are handled.
 */
package com.valvadex.dxcommon.util

import android.content.Context
import android.content.SharedPreferences
import com.valvadex.dxcommon.view.getContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/*1、登录相关*/

//登录Token
const val LOGIN_TOKEN = "LOGIN_TOKEN"
//登录用户名
const val LOGIN_NAME = "LOGIN_NAME"
const val USER_INFO = "USER_INFO"

/*2、用户信息*/
//用户名
const val KEY_USER_NAME = "KEY_USER_NAME"

//密码
const val KEY_USER_PASS = "KEY_USER_PASS"

//是否记住密码
const val KEY_USER_REMEMBER_PASSWORD = "KEY_USER_REMEMBER_PASSWORD"

const val KEY_USER_INFO = "KEY_USER_INFO"

//指纹密码身份识别码
const val KEY_USER_IDENTIFICATION_ID = "KEY_USER_IDENTIFICATION_ID"

//用户任务列表
const val KEY_USER_DUTY_LIST = "KEY_USER_DUTY_LIST"

//关系网列表
const val KEY_RELATION = "KEY_RELATION"

//web config
const val KEY_SETTING_WEB_CONFIG = "KEY_SETTING_WEB_CONFIG"

//是否开启指纹认证
const val KEY_FINGER_PRINT_AUTH = "KEY_FINGER_PRINT_AUTH"

//摇一摇打开手电筒
const val KEY_SETTING_SHAKE_FLASH_LIGHT = "KEY_SETTING_SHAKE_FLASH_LIGHT"

//打开app自动弹出键盘
const val KEY_SETTING_AUTO_OPEN_KEYBOARD = "KEY_SETTING_AUTO_OPEN_KEYBOARD"

//自动打开字母盘
const val KEY_SETTING_AUTO_KEYBOARD_ALPHA = "KEY_SETTING_AUTO_KEYBOARD_ALPHA"

//是否惯用右手
const val KEY_SETTING_KEYBOARD_RIGHT_HAND = "KEY_SETTING_KEYBOARD_RIGHT_HAND"

//开关手电筒
const val KEY_SETTING_FLASH_LIGHT = "KEY_SETTING_FLASH_LIGHT"

/**
 * SharedPreferences 属性委托：支持 String、Boolean、Int，未存过时取 default
 */
class SharedPrefUtil<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
    /**
     * The preferences are looked up again on every access rather than cached, so getContext() must
     * return a usable context whenever the property is read or written.
     */
    private val sp: SharedPreferences
        get() = getContext().getSharedPreferences(getContext().packageName, Context.MODE_PRIVATE)

    /**
     * The branch follows the default, not what is stored; e.g. a default of false reads with
     * getBoolean. A null default, or any other type, falls into the else branch and throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is String -> sp.getString(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        else -> throw IllegalArgumentException("SharedPrefUtil: unsupported type of $key")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = sp.edit()
        // The branch follows the runtime type of value, so a null value throws. A value whose type
        // differs from the default's is stored under that other type.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            else -> throw IllegalArgumentException("SharedPrefUtil: unsupported type of $key")
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in the same process already sees the new value.
        editor.apply()
    }
}
