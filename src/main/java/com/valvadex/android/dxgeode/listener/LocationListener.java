package com.valvadex.android.dxgeode.listener;

import com.amap.api.location.AMapLocation;

/**
 * onSuccess gets only locations whose error code is 0; any other code calls onFailure.
 */
public interface LocationListener {
    void onSuccess(AMapLocation location);

    void onFailure();
}
