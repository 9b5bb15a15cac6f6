// Stand-in for the AMap SDK's Projection: Web Mercator between LatLng and the stand-in MapView's pixels
// (256 px world at zoom 0, the camera target at the view's centre).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** x of a longitude on a world 1 wide */
    static double x(double lon) {
        return (lon + 180) / 360;
    }

    /** y of a latitude on a world 1 high, 0 at the top */
    static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double worldPx(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    public Point toScreenLocation(LatLng p) {
        double w = worldPx(camera.zoom);
        return new Point((int) Math.round((x(p.longitude) - x(camera.target.longitude)) * w + width / 2.0),
                (int) Math.round((y(p.latitude) - y(camera.target.latitude)) * w + height / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        double w = worldPx(camera.zoom);
        double x = x(camera.target.longitude) + (p.x - width / 2.0) / w;
        double y = y(camera.target.latitude) + (p.y - height / 2.0) / w;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }
}
