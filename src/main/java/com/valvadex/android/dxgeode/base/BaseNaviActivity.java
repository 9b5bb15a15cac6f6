/*
 * Ties the activity to the shared AMapNavi engine as its listener. onCreate reads the intent and
 * registers, a subclass then calls one of the calculate methods, and a successful plan starts GPS
 * navigation right away. mAMapNaviView receives the resume, pause and destroy calls, so it must be
 * set before onResume runs.
 */
package com.valvadex.android.dxgeode.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;

import java.util.Collections;
import java.util.List;

/**
 * 导航页面基类: reads the intent, joins the navigation engine, plans a route from the current
 * position to getEndNavi() and starts GPS navigation once it is planned. The subclass sets
 * mAMapNaviView after super.onCreate.
 */
public abstract class BaseNaviActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent runs first, before mAMapNavi is set, so it must not use the engine.
        initIntent();
        // getInstance with the application context returns the shared engine; this activity only
        // adds itself as a listener and removes itself again in onDestroy.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    protected abstract void initIntent();

    protected abstract NaviLatLng getEndNavi();

    protected abstract List<NaviLatLng> getWayPointList();

    protected void calculateDriveRoute() {
        // Drive planning takes the single end point as a list together with the subclass's
        // waypoints; walk and ride below take only the end point.
        mAMapNavi.calculateDriveRoute(Collections.singletonList(getEndNavi()), getWayPointList(), 0);
    }

    protected void calculateWalkRoute() {
        mAMapNavi.calculateWalkRoute(getEndNavi());
    }

    protected void calculateRideRoute() {
        mAMapNavi.calculateRideRoute(getEndNavi());
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onInitNaviFailure() {
        // Only a toast; the activity stays open.
        Toast.makeText(this, "导航初始化失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // Starts GPS navigation on any successful plan, whichever route ids came back.
        mAMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        // Only a toast; nothing retries the plan.
        Toast.makeText(this, "路线规划失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops navigation and unregisters before destroying the view, so the shared engine stops
        // calling this finished activity.
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNaviView.onDestroy();
        super.onDestroy();
    }
}
