/*
 * Pairs an icon resource id with a display name for one list item.
 */
package com.valvadex.waterhub.data

data class HomeFunction(val functionIcon: Int, val functionName: String)
