// Stand-in for the AMap SDK's Marker: a marker kept on a stand-in map (position, options, attached object, info window).
package com.amap.api.maps.model;

public final class Marker {
    private final Runnable changed;
    private final Runnable removed;
    private MarkerOptions options;
    private Object object;
    private boolean infoWindowShown;

    /** Made by the map: changed redraws it, removed drops the marker from it. */
    public Marker(MarkerOptions options, Runnable changed, Runnable removed) {
        this.options = options;
        this.changed = changed;
        this.removed = removed;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
        changed.run();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setMarkerOptions(MarkerOptions options) {
        this.options = options;
        changed.run();
    }

    public void showInfoWindow() {
        infoWindowShown = options.isInfoWindowEnable();
        changed.run();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        changed.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed.run();
    }
}
