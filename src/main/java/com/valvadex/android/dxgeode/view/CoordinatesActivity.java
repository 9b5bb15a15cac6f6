/*
 * Shows a map that plots a list of coordinate markers passed in the launching intent, can also
 * show the user's own location, and fits the camera around the plotted points. onCreate reads the
 * parameter object, but it is only used once the map reports it has loaded. At that point markers
 * are added first, so moveCamera can build its bounds from markerList. Tapping a marker's info
 * window opens a navigation dialog to that marker's position.
 */
package com.valvadex.android.dxgeode.view;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.valvadex.android.dxgeode.R;
import com.valvadex.android.dxgeode.base.BaseMapActivity;
import com.valvadex.android.dxgeode.manager.DxNaviManager;
import com.valvadex.android.dxgeode.module.DxCoorDinateParam;
import com.valvadex.android.dxgeode.module.DxMarkBean;

import java.util.ArrayList;
import java.util.List;

public class CoordinatesActivity extends BaseMapActivity {

    /**
     * Null when the launching intent carries no extra under PARAM; onMapLoadFinish then falls back
     * to just locating the user.
     */
    private DxCoorDinateParam mDxCoorDinateParam;
    public final static String PARAM = "DxCoorDinateParam";
    /**
     * Holds only the markers actually added to the map, so skipped beans do not affect the camera
     * bounds.
     */
    private List<Marker> markerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDxCoorDinateParam = getIntent().getParcelableExtra(PARAM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dxgeo_activity_coordinates;
    }

    @Override
    public void onMapClickListener(LatLng latLng) {

    }

    @Override
    protected MapView getMapView() {
        return findViewById(R.id.map);
    }

    @Override
    public void onMapLoadFinish() {
        if (mDxCoorDinateParam == null) {
            showMyLocation(MyLocationStyle.LOCATION_TYPE_LOCATE);
            return;
        }

        // With no markers to frame, the locate style is used so the view goes to the user; with
        // markers, the no-center follow style leaves the camera to moveCamera.
        if (mDxCoorDinateParam.isShowMyLocationEnable()) {
            if (mDxCoorDinateParam.getDxMarkBeanList() == null || mDxCoorDinateParam.getDxMarkBeanList().size() == 0) {
                showMyLocation(MyLocationStyle.LOCATION_TYPE_LOCATE);
            } else {
                showMyLocation(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
            }
        }

        if (mDxCoorDinateParam.getDxMarkBeanList() != null) {
            for (DxMarkBean dxMarkBean : mDxCoorDinateParam.getDxMarkBeanList()) {
                addMarker(dxMarkBean);
            }
        }

        // Must run after the loop, since it reads the markerList that addMarker fills.
        moveCamera();

        mAMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(final Marker marker) {
                // A marker without a title gets "-" as the destination name.
                DxNaviManager.showNavigationDialog(CoordinatesActivity.this,
                        new LatLng(marker.getPosition().latitude, marker.getPosition().longitude),
                        marker.getTitle() == null ? "-" :  marker.getTitle());
            }
        });
    }

    private void moveCamera() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // An empty list returns before build, as there is no point to make bounds from.
        if (markerList.size() == 0) {
            return;
        }
        for (int i = 0; i <markerList.size(); i++) {
            LatLng latLng = markerList.get(i).getPosition();
            builder.include(latLng);
        }
        // The 15 is pixel padding around the bounds, which keeps edge markers off the screen
        // border.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 15));
    }

    private void addMarker(DxMarkBean dxMarkBean) {

        // A latitude or longitude of exactly 0 is treated as unset and the bean is dropped, so it
        // is neither drawn nor counted in the camera bounds.
        if (dxMarkBean.getLat() == 0 || dxMarkBean.getLon() == 0) {
            return ;
        }

        MarkerOptions mo = new MarkerOptions().anchor(0.5f, 0.5f).draggable(false).icon(BitmapDescriptorFactory.defaultMarker(dxMarkBean.getColor().getValue()))
                .position(new LatLng(dxMarkBean.getLat(), dxMarkBean.getLon()));

        // Only a non-empty title enables the info window, which is what the click listener set in
        // onMapLoadFinish responds to.
        if (dxMarkBean.getTitle() != null && dxMarkBean.getTitle().length() > 0)
            mo.infoWindowEnable(true).title(dxMarkBean.getTitle());
        Marker marker = mAMap.addMarker(mo);
        markerList.add(marker);
    }
}
