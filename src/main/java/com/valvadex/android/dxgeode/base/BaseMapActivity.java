/*
 * Owns one map view per page and forwards each Activity lifecycle step to it. onCreate sets the
 * layout before calling getMapView, since the view is looked up from that layout. It then shares
 * the map through mAMap with subclasses and routes taps and the load event to the abstract hooks.
 */
package com.valvadex.android.dxgeode.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * 地图页面基类: sets the layout, drives the MapView's lifecycle and hands map taps and the map's
 * load to the subclass.
 */
public abstract class BaseMapActivity extends AppCompatActivity {

    protected AMap mAMap;
    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getMapView is called right after, so the map view must exist once this layout is set.
        setContentView(getLayoutId());
        mMapView = getMapView();
        // The map view receives the saved state here; onSaveInstanceState below writes into the
        // bundle it will read next time.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                onMapClickListener(latLng);
            }
        });
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                onMapLoadFinish();
            }
        });
    }

    /**
     * 显示定位蓝点
     * @param type MyLocationStyle的定位类型, e.g. 1 moves to the first fix, 6 follows without moving the map
     */
    protected void showMyLocation(int type) {
        // The style is set before enabling, so the first shown dot uses this type.
        mAMap.setMyLocationStyle(new MyLocationStyle().myLocationType(type));
        mAMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before super.onDestroy, the reverse of the order in onCreate.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * The layout set in onCreate; it must contain the view that getMapView returns.
     */
    protected abstract int getLayoutId();

    protected abstract MapView getMapView();

    /**
     * Called for each tap on the map, with the tapped coordinate.
     */
    public abstract void onMapClickListener(LatLng latLng);

    /**
     * Called once the map reports that it has loaded.
     */
    public abstract void onMapLoadFinish();
}
