/*
 * Requests Android runtime permissions through RxPermissions and reduces the result for each
 * permission to a single callback. It also provides helpers that send the user to the app's system
 * settings page. The Fragment and Activity extensions build an RxPermissions from their activity
 * and delegate to the private function. That function folds every emitted Permission into one
 * DxPermissionResult and then calls one of the three callbacks. The settings dialog's positive
 * button calls toAppSetting.
 */
package com.valvadex.android.dxframeworkkt.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.valvadex.android.dxframeworkkt.R
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 申请权限，与[requestRxPermission]功能相同
 * 权限请求结果回调：通过[onAllGranted] [onDenied] [onNotAskAgain]分别处理全部接受权限、部分拒绝权限、部分不在询问权限的情况
 */
fun Fragment.requestRxPermission(
    onAllGranted: () -> Unit,
    onDenied: (deniedList: List<Permission>) -> Unit,
    onNotAskAgain: (doNotAskAgainList: List<Permission>) -> Unit,
    vararg permissions: String
) {
    // requireActivity throws if the fragment is not attached, so call this only while it is
    // attached.
    requestRxPermission(
        RxPermissions(requireActivity()),
        onAllGranted,
        onDenied,
        onNotAskAgain,
        *permissions
    )
}

/**
 * 申请权限，与[requestRxPermission]功能相同
 */
fun Activity.requestRxPermission(
    onAllGranted: () -> Unit,
    onDenied: (deniedList: List<Permission>) -> Unit,
    onNotAskAgain: (doNotAskAgainList: List<Permission>) -> Unit,
    vararg permissions: String
) {
    requestRxPermission(RxPermissions(this), onAllGranted, onDenied, onNotAskAgain, *permissions)
}

/**
 * 申请权限
 * 权限请求结果回调：通过[onAllGranted] [onDenied] [onNotAskAgain]分别处理全部接受权限、部分拒绝权限、部分不在询问权限的情况
 */
private fun requestRxPermission(
    rxPermission: RxPermissions,
    onAllGranted: () -> Unit,
    onDenied: (deniedList: List<Permission>) -> Unit,
    onNotAskAgain: (doNotAskAgainList: List<Permission>) -> Unit,
    vararg permissions: String
) {
    // With no permissions, nothing is requested and none of the callbacks fire.
    if (permissions.isEmpty()) return
    // requestEach emits one Permission per requested name, and collect gathers them into a single
    // result that is emitted once that stream completes.
    rxPermission.requestEach(*permissions).collect({ DxPermissionResult() },
        { result, permission ->
            Log.d("PermissionExt", permission.toString())
            if (!permission.granted) {
                result.allGranted = false
                result.deniedList.add(permission)
                // A denied permission whose rationale flag is false is treated as "do not ask
                // again" and is recorded in both lists.
                if (!permission.shouldShowRequestPermissionRationale) {
                    result.doNotAskAgain = true
                    result.doNotAskAgainList.add(
                        permission
                    )
                }
            }
        }).subscribe {
        // The order is granted, then do-not-ask-again, then denied. For example, if CAMERA is
        // denied with a rationale and LOCATION is permanently denied, only
        // onNotAskAgain([LOCATION]) is called and CAMERA is not reported.
        if (it.allGranted) {
            onAllGranted()
        } else if (it.doNotAskAgain) {
            onNotAskAgain(it.doNotAskAgainList)
        } else {
            onDenied(it.deniedList)
        }
    }
}

/**
 * 显示手动打开权限dialog
 */
fun Context.showToAppSettingDialog(msg: String? = null) {
    val context = this
    val builder =
        AlertDialog.Builder(context)
            .setTitle(R.string.dx_permission_required)
    // A null msg falls back to the default settings prompt string; cancel has no listener and just
    // closes the dialog.
    builder.setMessage(msg ?: context.getString(R.string.dx_to_app_permission_setting))
        .setPositiveButton(R.string.dx_go_to) { _, _ ->
            toAppSetting(context)
        }.setNegativeButton(R.string.dx_cancel, null).show()
}

/**
 * 打开手动权限设置页
 */
fun toAppSetting(context: Context) {
    val intent = Intent()
    // NEW_TASK lets this start from a non-Activity context such as the application context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The "package:" URI selects this app's own details page.
    intent.data = Uri.fromParts("package", context.packageName, null)
    context.startActivity(intent)
}
