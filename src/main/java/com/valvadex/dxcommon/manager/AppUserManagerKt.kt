/*
 * Top-level integer result constants, RESULT_SUCC as 0 and RESULT_CHOOSE_DUTY as 1.
 */
@file:JvmName("AppUserManagerKt")

package com.valvadex.dxcommon.manager

const val RESULT_CHOOSE_DUTY = 1

const val RESULT_SUCC = 0
