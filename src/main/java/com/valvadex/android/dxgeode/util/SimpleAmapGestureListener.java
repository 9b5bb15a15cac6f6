/*
 * Empty implementations of the AMapGestureListener callbacks, so a subclass or anonymous class can
 * override only the gesture events it needs, such as single taps or map-stable notifications.
 */
package com.valvadex.android.dxgeode.util;

import com.amap.api.maps.model.AMapGestureListener;

/**
 * 描述：地图手势监听简单实现
 */

public class SimpleAmapGestureListener implements AMapGestureListener {
    @Override
    public void onDoubleTap(float x, float y) {

    }

    @Override
    public void onSingleTap(float x, float y) {

    }

    @Override
    public void onFling(float velocityX, float velocityY) {

    }

    @Override
    public void onScroll(float distanceX, float distanceY) {

    }

    @Override
    public void onLongPress(float x, float y) {

    }

    @Override
    public void onDown(float x, float y) {

    }

    @Override
    public void onUp(float x, float y) {

    }

    @Override
    public void onMapStable() {

    }
}
