package com.valvadex.android.dxframeworkkt.util

import com.tbruyelle.rxpermissions2.Permission

/**
 * Starts as all granted with empty lists. Because it is private, only this file can create it.
 */
private class DxPermissionResult(
    var allGranted: Boolean = true,
    var doNotAskAgain: Boolean = false,
    val deniedList: MutableList<Permission> = ArrayList(),
    val doNotAskAgainList: MutableList<Permission> = ArrayList()
)
