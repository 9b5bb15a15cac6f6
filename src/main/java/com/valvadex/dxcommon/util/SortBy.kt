/*
 * Pairs a name with a sort string as a plain value holder.
 */
package com.valvadex.dxcommon.util

data class SortBy(val name: String, val sort: String)
