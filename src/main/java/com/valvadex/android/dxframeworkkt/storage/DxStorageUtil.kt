/*
 * Helpers for private SharedPreferences, optionally one file per user, and for making sure a
 * directory exists.
 */
package com.valvadex.android.dxframeworkkt.storage

import android.content.Context
import android.content.SharedPreferences
import java.io.File

fun getDxSharedPreference(context: Context, spName: String, user: String? = null): SharedPreferences {
    // A user gets a separate file: spName "cfg" with user "u1" opens "cfg_u1".
    return if (user == null) context.getSharedPreferences(spName, Context.MODE_PRIVATE) else
        context.getSharedPreferences(spName + "_" + user, Context.MODE_PRIVATE)
}


fun createDir(file: File): Boolean {
    // Returns true if the path is already a directory or mkdirs succeeds. Returns false if a plain
    // file holds the path or creation fails.
    if ((file.exists() && file.isDirectory) || file.mkdirs()) return true
    return false
}
