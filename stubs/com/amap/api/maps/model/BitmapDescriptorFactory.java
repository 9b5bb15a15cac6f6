// Stand-in for the AMap SDK's BitmapDescriptorFactory.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue, 0);
    }

    /**
     * Keeps only the id; unlike the SDK, no image is decoded from the resource.
     */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(0f, resId);
    }
}
