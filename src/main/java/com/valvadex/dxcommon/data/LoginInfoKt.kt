/*
 * Top-level admin account name and password constants, exposed to Java callers as LoginInfoKt.
 */
@file:JvmName("LoginInfoKt")

package com.valvadex.dxcommon.data

val ADMIN_ACCOUNT: String = "test"
val ADMIN_PASSWORD: String = "test"
