package com.valvadex.android.dxframeworkkt.util

import com.tbruyelle.rxpermissions2.Permission

/**
 * Starts as all granted with empty lists. Internal, so PermissionExt.kt can create it.
 */
internal class DxPermissionResult(
    var allGranted: Boolean = true,
    var doNotAskAgain: Boolean = false,
    val deniedList: MutableList<Permission> = ArrayList(),
    val doNotAskAgainList: MutableList<Permission> = ArrayList()
)
