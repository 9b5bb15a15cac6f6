/*
 * Category keys for AppUserManager label lookups; each string equals a RelationResponse property
 * name.
 */
@file:JvmName("UserDutyKt")

package com.valvadex.dxcommon.data

const val TYPE_USER = "users"
const val TYPE_ORGS = "orgs"
const val TYPE_DUTY_TYPE = "dutyType"
