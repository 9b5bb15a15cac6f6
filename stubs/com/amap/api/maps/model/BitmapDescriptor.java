// Stand-in for the AMap SDK's BitmapDescriptor: a marker icon, either a default pin of a hue or an image resource.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final float hue;
    final int resId;

    BitmapDescriptor(float hue, int resId) {
        this.hue = hue;
        this.resId = resId;
    }

    public float getHue() {
        return hue;
    }

    public int getResId() {
        return resId;
    }
}
