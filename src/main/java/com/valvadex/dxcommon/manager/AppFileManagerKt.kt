/*
 * Returns true when a directory exists at the path, and otherwise makes it along with any missing
 * parent folders.
 */
@file:JvmName("AppFileManagerKt")

package com.valvadex.dxcommon.manager

import java.io.File

/**
 * 文件夹是否存在，不存在则创建
 */
fun createDir(file: File): Boolean {
    // && binds tighter than ||, so mkdirs runs only when no directory is already there.
    return file.exists() && file.isDirectory || file.mkdirs()
}
