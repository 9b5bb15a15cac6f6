/*
 * Defines a shared route path constant, exposed to Java as BaseARouterServiceKt.
 */
@file:JvmName("BaseARouterServiceKt")

package com.valvadex.dxcommon.service

public const val   SERVICEAPP = "/service/app"
