/*
 * Holds the selection index that ModelSelectView's move methods read and update.
 */
package com.valvadex.camerax.widget

object Util {
    var selectedIndex = 0
}
