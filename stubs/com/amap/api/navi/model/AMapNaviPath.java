// Stand-in for the AMap navi SDK's AMapNaviPath: a computed route, here the straight legs between its points.
package com.amap.api.navi.model;

import java.util.Collections;
import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coords;
    private final int length;

    public AMapNaviPath(List<NaviLatLng> coords) {
        this.coords = Collections.unmodifiableList(coords);
        double metres = 0;
        for (int i = 1; i < coords.size(); i++) {
            metres += distance(coords.get(i - 1), coords.get(i));
        }
        // Sum of the straight great-circle legs, rounded to whole metres; the SDK gives the length
        // of the planned road route.
        length = (int) Math.round(metres);
    }

    /** Great-circle distance in metres. */
    static double distance(NaviLatLng a, NaviLatLng b) {
        double p1 = Math.toRadians(a.getLatitude()), p2 = Math.toRadians(b.getLatitude());
        double dp = p2 - p1, dl = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public List<NaviLatLng> getCoordList() {
        return coords;
    }

    public int getAllLength() {
        return length;
    }
}
