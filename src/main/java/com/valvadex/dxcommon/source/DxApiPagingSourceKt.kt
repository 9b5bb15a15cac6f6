/*
 * Derives the following page request, keeping size, ordering and filter unchanged.
 */
@file:JvmName("DxApiPagingSourceKt")

package com.valvadex.dxcommon.source

internal fun DxApiPagingRequest.nextParam() = this.copy(pageIndex = pageIndex + 1)
