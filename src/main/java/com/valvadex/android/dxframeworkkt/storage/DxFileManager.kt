/*
 * Maps project, user, module and type names onto a nested folder tree under the app's external
 * files directory, with a shared "public" folder beside the per-user folders. Every getter
 * rebuilds its path and creates any missing folders on each access.
 */
package com.valvadex.android.dxframeworkkt.storage

import android.content.Context
import java.io.File

open class DxFileManager(
    private val context: Context,
    private val projectName: String,
    private val user: String,
    private val moduleName: String,
) {

    val root: File
        get() {
            return File(context.getExternalFilesDir(null), projectName).also {
                createDir(it)
            }
        }


    val publicRoot: File
        get() {
            return File(root, "public").also { createDir(it) }
        }

    val userRoot: File
        get() {
            return File(root, user).also { createDir(it) }
        }

    val moduleRoot: File
        get() {
            return File(userRoot, moduleName).also { createDir(it) }
        }


    fun getUserDir(type: String): File {
        return File(moduleRoot, type).also { createDir(it) }
    }


    /**
     * Creates the type folder but not the file. For example, getUserFile("img", "a.png") yields
     * root/user/module/img/a.png, which may not exist yet.
     */
    fun getUserFile(type: String, fileName: String): File {
        return File(getUserDir(type), fileName)
    }

}
