// Stand-in for the AMap SDK's UiSettings: the map's gesture switches, kept as state.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomGesturesEnabled = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
