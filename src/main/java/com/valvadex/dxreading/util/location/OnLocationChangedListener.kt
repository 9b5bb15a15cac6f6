/*
 * Callback for one location fix: coordinates, address, accuracy, delivery time, fix time and AOI
 * name.
 */
package com.valvadex.dxreading.util.location

interface OnLocationChangedListener {

    fun onLocationChanged(
        longitude: Double,
        latitude: Double,
        address: String?,
        accuracy: Float,
        currentTimeMillis: Long,
        locationTime: Long,
        aoiName: String?,
    )
}
