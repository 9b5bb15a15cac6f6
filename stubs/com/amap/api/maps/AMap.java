// Stand-in for the AMap SDK's AMap (the map controller; the SDK is a renderer and not served by any registry).
// Keeps the markers, the camera and the device location as state for the stand-in MapView, which draws them.
// My-location fixes come from the stand-in AMapLocationClient, that is from the host's LocationManager.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's map, no map is rendered: camera, markers and device location are plain fields
 * the MapView paints from, and each change just invalidates the view.
 */
public class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView mView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.909187, 116.397451), 10);
    private OnMapClickListener mMapClickListener;
    private OnMapLoadedListener mMapLoadedListener;
    private OnInfoWindowClickListener mInfoWindowClickListener;
    private OnMyLocationChangeListener mMyLocationChangeListener;
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private AMapLocationClient mLocationClient;
    private Location mMyLocation;
    private boolean mLocated;

    AMap(MapView view) {
        mView = view;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, mView::invalidate, () -> {
            mMarkers.remove(marker[0]);
            mView.invalidate();
        });
        mMarkers.add(marker[0]);
        mView.invalidate();
        return marker[0];
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.change.apply(mCamera, mView.getWidth(), mView.getHeight());
        mView.invalidate();
    }

    /** No animation here: the camera is where the animation would end. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public Projection getProjection() {
        return new Projection(mCamera, mView.getWidth(), mView.getHeight());
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Location getMyLocation() {
        return mMyLocation;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mMapLoadedListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mInfoWindowClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mMyLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    /**
     * Enabling starts a fresh AMapLocationClient with default options but the style's interval, so
     * each fix also runs a host Geocoder lookup; fixes with an error code never reach the
     * listener.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (!enabled) {
            return;
        }
        mLocated = false;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(mMyLocationStyle.getInterval());
        mLocationClient = new AMapLocationClient(mView.getContext());
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() != 0) {
                    return;
                }
                mMyLocation = location;
                int type = mMyLocationStyle.getMyLocationType();
                if ((type == MyLocationStyle.LOCATION_TYPE_LOCATE && !mLocated) || (type >= MyLocationStyle.LOCATION_TYPE_FOLLOW && type <= 4)) {
                    moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), mCamera.zoom));
                }
                mLocated = true;
                mView.invalidate();
                if (mMyLocationChangeListener != null) {
                    mMyLocationChangeListener.onMyLocationChange(location);
                }
            }
        });
        mLocationClient.startLocation();
    }

    List<Marker> markers() {
        return mMarkers;
    }

    void loaded() {
        if (mMapLoadedListener != null) {
            mMapLoadedListener.onMapLoaded();
        }
    }

    /** A tap: on a marker's info window or on the marker itself, else on the map. */
    void tap(float x, float y) {
        Projection projection = getProjection();
        float slop = 24 * mView.getResources().getDisplayMetrics().density;
        for (int i = mMarkers.size() - 1; i >= 0; i--) {
            Marker marker = mMarkers.get(i);
            Point p = projection.toScreenLocation(marker.getPosition());
            // The hit area is a 24 dp square around the marker's point for both marker and info
            // window, whereas the SDK's info window is its own box above the marker; with no
            // marker-click listener here, a first tap shows the window and a later tap fires the
            // info-window click.
            if (Math.abs(p.x - x) <= slop && Math.abs(p.y - y) <= slop) {
                if (marker.isInfoWindowShown()) {
                    if (mInfoWindowClickListener != null) {
                        mInfoWindowClickListener.onInfoWindowClick(marker);
                    }
                } else if (marker.getOptions().isInfoWindowEnable() && marker.getTitle() != null) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    void destroy() {
        setMyLocationEnabled(false);
    }
}
