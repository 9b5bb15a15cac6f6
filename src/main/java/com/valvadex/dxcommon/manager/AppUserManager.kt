/*
 * Persists the login token, the login form fields, web configs and a policy flag in shared
 * preferences through delegated properties, and looks up relation labels through
 * AppRelationManager. loginInfo maps the stored fields to and from a LoginInfo, using -1 to mean
 * no identification id. mIsFirstLogin lives only in memory and starts as true each time the object
 * is loaded.
 */
package com.valvadex.dxcommon.manager

import com.valvadex.dxcommon.data.BaseRelation
import com.valvadex.dxcommon.data.LoginInfo
import com.valvadex.dxcommon.data.RelationResponse
import com.valvadex.dxcommon.data.WebConfig
import com.valvadex.dxcommon.util.SharedPrefUtil
import com.google.gson.Gson

object AppUserManager {
    private var SPLoginToken: String by SharedPrefUtil("LOGIN_TOKEN", "")
    private var SPUserInfo: String by SharedPrefUtil("USER_INFO", "")
    private var SPFingerPrint: Boolean by SharedPrefUtil("KEY_FINGER_PRINT_AUTH", false)

    private var SPIdentificationId: Int by SharedPrefUtil("KEY_USER_IDENTIFICATION_ID", -1)
    private var SPUserName: String by SharedPrefUtil("KEY_USER_NAME", "")
    private var SPPassword: String by SharedPrefUtil("KEY_USER_PASS", "")
    private var SPRememberPassword: Boolean by SharedPrefUtil("KEY_USER_REMEMBER_PASSWORD", false)
    private var SPWebConfig: String by SharedPrefUtil("KEY_SETTING_WEB_CONFIG", "")
    var Policy: Boolean by SharedPrefUtil("Policy", false)

    var token: String
        get() = SPLoginToken
        set(token) {
            SPLoginToken = token
        }

    /**
     * A token made only of whitespace counts as logged out.
     */
    fun hadLogin() = SPLoginToken.isNotBlank()

    var loginInfo: LoginInfo
        get() = LoginInfo(
            if (SPIdentificationId == -1) null else SPIdentificationId,
            SPUserName, SPPassword, SPFingerPrint, SPRememberPassword
    )

        set(loginInfo) {
        // A null id is stored as -1, the same marker the getter turns back into null, so a real id
        // of -1 reads back as null.
        SPIdentificationId = loginInfo.identificationId ?: -1
        SPUserName = loginInfo.userName
        // Only remembered or fingerprint logins read the password back, so no other login keeps it.
        SPPassword = if (loginInfo.rememberPassword || loginInfo.fingerPrintAuth) loginInfo.userPassword else ""
        SPFingerPrint = loginInfo.fingerPrintAuth
        SPRememberPassword = loginInfo.rememberPassword
    }

    fun isFirstLogin(): Boolean = mIsFirstLogin

    fun setWebConfigs(webConfigs: MutableList<WebConfig>?) {
        // A null list is stored as the JSON text null.
        SPWebConfig = Gson().toJson(webConfigs)
    }

    var userName: String
        /**
         * The JVM name keeps this getter from clashing with getUserName below, which returns the
         * same stored value.
         */
        @JvmName("userName") get() = SPUserName
        set(name) {
        SPUserName = name
    }

    fun getUserName() = SPUserName

    private fun getBaseRelation(type: String): List<BaseRelation>? {
        return when (type) {
            "orgs" -> AppRelationManager.getRelations()?.orgs
            "dutyType" -> AppRelationManager.getRelations()?.dutyType
            else -> null
        }
    }

    /**
     * Concatenates the label of every entry whose value matches, so two matching entries labelled
     * "A" and "B" return "AB". An unknown type, missing relations or no match all give an empty
     * string.
     */
    fun getLabel(type: String, value: String): String {
        val sb = StringBuilder()
        getBaseRelation(type)?.forEach {
            if (it.value == value)
                sb.append(it.label)
        }
        return sb.toString()
    }

    var mIsFirstLogin = true
}
