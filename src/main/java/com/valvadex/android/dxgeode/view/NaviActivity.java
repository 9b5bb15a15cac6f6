/*
 * Runs turn-by-turn navigation to a destination passed in the intent and lets the user switch
 * between drive, ride and walk routes from a pop-up picker. onCreate sets the layout, then calls
 * initView, initData and initClick in that order. initView binds the navigation view and its map,
 * initData applies the parameters and needs the views and UI settings from initView, and initClick
 * wires the buttons. The chosen travel mode lives in mDxNaviParam: onInitNaviSuccess calculates
 * the first route from it, each mode button recalculates the route and updates it, and
 * openNaviMode reads it to mark the current mode.
 */
package com.valvadex.android.dxgeode.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.NaviLatLng;
import com.valvadex.android.dxgeode.R;
import com.valvadex.android.dxgeode.base.BaseNaviActivity;
import com.valvadex.android.dxgeode.dxenum.DxNaviMode;
import com.valvadex.android.dxgeode.module.DxNaviParam;

import java.util.List;

public class NaviActivity extends BaseNaviActivity {

    protected AMap mAMap;
    private UiSettings mUiSetting;

    private View viewBg ;
    private ImageView ivMore, ivDrive, ivWalk,ivRide;

    /**
     * Read in initIntent and used from initData onward, so it must be non-null by then; its mode
     * field changes whenever the user picks another mode.
     */
    private DxNaviParam mDxNaviParam;
    public final static String NAVI_PARM = "navi_parm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dxgeo_activity_navi);

        initView(savedInstanceState);

        initData();

        initClick();

    }

    @Override
    protected void initIntent() {
        mDxNaviParam = getIntent().getParcelableExtra(NAVI_PARM);
    }

    private void initView(Bundle savedInstanceState) {

        mAMapNaviView = findViewById(R.id.navi_view);

        viewBg = findViewById(R.id.view_bg);
        ivMore = findViewById(R.id.iv_more);
        ivDrive = findViewById(R.id.iv_drive);
        ivWalk = findViewById(R.id.iv_walk);
        ivRide = findViewById(R.id.iv_ride);

        // Passes the saved state on so the navigation view can restore itself; the listener
        // registered next sends its view callbacks to this activity.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        mAMap = mAMapNaviView.getMap();
        mUiSetting = mAMap.getUiSettings();

        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        // A tilt of 0 keeps the navigation map flat, and the traffic bar is hidden.
        viewOptions.setTilt(0);
        viewOptions.setTrafficBarEnabled(false);
        mAMapNaviView.setViewOptions(viewOptions);
    }

    private void initData() {
        setZoomEnabled(mDxNaviParam.isZoomEnabled());
        // The picker and its backdrop start hidden; when mode switching is disabled, the toggle
        // button is removed as well.
        closeNaviMode();
        if (!mDxNaviParam.isDxNaviModeEnabled()) {
            ivMore.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility of viewBg doubles as the picker's open state, so one button both
                // opens and closes it.
                if (viewBg.getVisibility() == View.VISIBLE) {
                    closeNaviMode();
                } else {
                    openNaviMode();
                }
            }
        });

        // Tapping the backdrop outside the buttons closes the picker.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeNaviMode();
            }
        });

        ivDrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking the mode that is already active does nothing and leaves the picker open,
                // so the same route is not recalculated.
                if (mDxNaviParam.getDxNaviMode() == DxNaviMode.DRIVE)
                    return;
                calculateDriveRoute();
                // The mode is stored after the calculation starts, so the next openNaviMode
                // highlights this button.
                mDxNaviParam.setDxNaviMode(DxNaviMode.DRIVE);
                closeNaviMode();
            }
        });

        ivRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDxNaviParam.getDxNaviMode() == DxNaviMode.RIDE)
                    return;
                calculateRideRoute();
                mDxNaviParam.setDxNaviMode(DxNaviMode.RIDE);
                closeNaviMode();
            }
        });

        ivWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDxNaviParam.getDxNaviMode() == DxNaviMode.WALK)
                    return;
                calculateWalkRoute();
                mDxNaviParam.setDxNaviMode(DxNaviMode.WALK);
                closeNaviMode();
            }
        });
    }

    /**
     * Turns zoom gestures on the navigation map on or off.
     */
    protected void setZoomEnabled(boolean enable) {
        mUiSetting.setZoomGesturesEnabled(enable);
    }

    @Override
    protected NaviLatLng getEndNavi() {
        return mDxNaviParam.getEndNaviLatLng();
    }

    @Override
    protected List<NaviLatLng> getWayPointList() {
        return null;
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // The first route is computed only after the navigation engine has initialised, using
        // whichever mode the parameters arrived with.
        switch (mDxNaviParam.getDxNaviMode()) {
            case DRIVE:
                calculateDriveRoute();
                break;
            case RIDE:
                calculateRideRoute();
                break;
            case WALK:
                calculateWalkRoute();
                break;
        }
    }

    private void closeNaviMode() {
        viewBg.setVisibility(View.GONE);
        ivDrive.setVisibility(View.GONE);
        ivWalk.setVisibility(View.GONE);
        ivRide.setVisibility(View.GONE);
    }

    private void openNaviMode() {
        viewBg.setVisibility(View.VISIBLE);
        ivDrive.setVisibility(View.VISIBLE);
        ivWalk.setVisibility(View.VISIBLE);
        ivRide.setVisibility(View.VISIBLE);
        // All three icons are first reset to their plain images, so only the current mode's button
        // shows the checked image.
        ivDrive.setImageResource(R.mipmap.icon_dxgeode_drive);
        ivWalk.setImageResource(R.mipmap.icon_dxgeode_walk);
        ivRide.setImageResource(R.mipmap.icon_dxgeode_ride);
        switch (mDxNaviParam.getDxNaviMode()) {
            case RIDE:
                ivRide.setImageResource(R.mipmap.icon_dxgeode_ride_check);
                break;
            case WALK:
                ivWalk.setImageResource(R.mipmap.icon_dxgeode_walk_check);
                break;
            case DRIVE:
                ivDrive.setImageResource(R.mipmap.icon_dxgeode_drive_check);
                break;
        }
    }

    /**
     * This callback and the two below are left empty, so these view events take no action on this
     * screen.
     */
    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }
}
