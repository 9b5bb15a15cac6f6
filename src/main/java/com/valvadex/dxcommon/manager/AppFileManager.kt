/*
 * Lays out a folder tree under external storage: the project root, then a shared public folder and
 * a per-user folder beside it, then a module folder inside the user folder, then typed folders
 * inside the module folder. Each getter builds a fresh File on every access and passes it to
 * createDir before returning it, so every path is rebuilt each time it is read.
 */
package com.valvadex.dxcommon.manager

import android.os.Environment
import com.valvadex.android.dxframeworkkt.storage.createDir
import java.io.File

/**
 * 存在于手机公用存储中的文件夹都需要在此进行管理
 */
open class AppFileManager(
    private val projectName: String,
    private val user: String,
    private val moduleName: String) {

    val root: File
        get() {
            val root = File(Environment.getExternalStorageDirectory(), projectName)
            createDir(root)
            return root
        }

    val publicRoot: File
        get() {
            val publicRoot = File(root, "public")
            createDir(publicRoot)
            return publicRoot
        }

    val userRoot: File
        get() {
            val userRoot = File(root, user)
            createDir(userRoot)
            return userRoot
        }

    val moduleRoot: File
        get() {
            val userModuleRoot = File(userRoot, moduleName)
            createDir(userModuleRoot)
            return userModuleRoot
        }

    /**
     * For moduleName "m" and type "img", this returns root/user/m/img, walking through root,
     * userRoot and moduleRoot again on each call.
     */
    fun getUserDir(type: String): File {
        val file = File(moduleRoot, type)
        createDir(file)
        return file
    }

    /**
     * Only the folder goes through createDir here, and the file itself is not made.
     */
    fun getUserFile(type: String, fileName: String): File {
        return File(getUserDir(type), fileName)
    }
}
