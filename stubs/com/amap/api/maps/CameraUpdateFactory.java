// Stand-in for the AMap SDK's CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, clamp(zoom)));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, clamp(zoom)));
    }

    /** Centres the box and takes the largest zoom that shows it inside the view less the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((c, w, h) -> {
            double x1 = Projection.x(bounds.southwest.longitude), x2 = Projection.x(bounds.northeast.longitude);
            double y1 = Projection.y(bounds.northeast.latitude), y2 = Projection.y(bounds.southwest.latitude);
            double cx = (x1 + x2) / 2, cy = (y1 + y2) / 2;
            LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * cy)))), cx * 360 - 180);
            double fit = Math.min((w - 2.0 * padding) / Math.max(x2 - x1, 1e-12), (h - 2.0 * padding) / Math.max(y2 - y1, 1e-12));
            float zoom = w > 2 * padding && h > 2 * padding ? (float) (Math.log(fit / 256) / Math.log(2)) : c.zoom;
            return new CameraPosition(centre, clamp(zoom));
        });
    }
}
