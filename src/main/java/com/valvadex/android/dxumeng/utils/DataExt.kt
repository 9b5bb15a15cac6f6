/*
 * Reads a manifest meta-data string and checks whether text, collections or maps hold anything;
 * plain functions with no shared state.
 */
package com.valvadex.android.dxumeng.utils

import android.content.Context
import android.content.pm.PackageManager

fun getString(context: Context, key: String?, def: String?): String? {
    var defaultValue = def
    try {
        val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // A missing key yields null, replacing def; def survives only if the lookup throws, such
        // as when there is no meta-data.
        defaultValue = appInfo.metaData.getString(key)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return defaultValue
}

fun isValidate(txt: String?): Boolean {

    txt?.run {
        return "" != trim { it <= ' ' }
    }

    return false
}

fun isValidate(mutableList: Collection<*>?): Boolean =
        null != mutableList && !mutableList.isEmpty()

fun isValidate(map: Map<*, *>?): Boolean =
        null != map && !map.isEmpty()
