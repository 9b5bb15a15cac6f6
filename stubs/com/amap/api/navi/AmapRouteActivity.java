// Stand-in for the AMap navi SDK's own route page (an activity of the SDK): shows an AMapNaviView with the
// route from the device's position through the waypoints to the end of the params AmapNaviPage was given;
// the back key asks first when the params say so, and the callback is told when the page closes.
package com.amap.api.navi;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AmapRouteActivity extends Activity implements AMapNaviListener {
    private AMapNaviView mView;
    private AmapNaviParams mParams;
    private INaviInfoCallback mCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParams = AmapNaviPage.sParams;
        mCallback = AmapNaviPage.sCallback;
        // Only a map with the route line is shown; the SDK's page has its own route choice and
        // guidance controls.
        mView = new AMapNaviView(this);
        setContentView(mView);
        mView.onCreate(savedInstanceState);
        if (mParams == null || mParams.getEnd() == null) {
            finish();
            return;
        }
        setTitle(mParams.getEnd().getName());
        AMapNavi.getInstance(this).addAMapNaviListener(this);
    }

    private static NaviLatLng point(Poi poi) {
        return new NaviLatLng(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
    }

    @Override
    public void onInitNaviSuccess() {
        AMapNavi navi = AMapNavi.getInstance(this);
        NaviLatLng end = point(mParams.getEnd());
        if (mParams.getNaviType() == AmapNaviType.WALK) {
            navi.calculateWalkRoute(end);
        } else if (mParams.getNaviType() == AmapNaviType.RIDE) {
            navi.calculateRideRoute(end);
        } else {
            List<NaviLatLng> ways = new ArrayList<>();
            if (mParams.getWays() != null) {
                for (Poi poi : mParams.getWays()) {
                    ways.add(point(poi));
                }
            }
            navi.calculateDriveRoute(Collections.singletonList(end), ways, 0);
        }
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        Toast.makeText(this, "路线规划失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData data) {
    }

    @Override
    public void onBackPressed() {
        if (mParams != null && mParams.isShowExitNaviDialog()) {
            new AlertDialog.Builder(this).setMessage("确定退出导航?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, w) -> finish())
                    .show();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        AMapNavi.getInstance(this).removeAMapNaviListener(this);
        mView.onDestroy();
        if (mCallback != null) {
            mCallback.onExitPage(mParams == null ? 0 : mParams.getPageType().ordinal());
        }
        super.onDestroy();
    }
}
