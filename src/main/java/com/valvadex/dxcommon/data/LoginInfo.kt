/*
 * Holds entered login credentials with mutable identification id, fingerprint and
 * remember-password flags.
 */
package com.valvadex.dxcommon.data

data class LoginInfo(
    var identificationId: Int?,
    val userName: String,
    val userPassword: String,
    var fingerPrintAuth: Boolean,
    var rememberPassword: Boolean
)
