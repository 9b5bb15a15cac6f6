// Stand-in for the AMap navi SDK's AMapNaviListener (the callbacks the stand-in AMapNavi gives).
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviRouteNotifyData;

public interface AMapNaviListener {
    void onInitNaviFailure();

    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onNaviRouteNotify(AMapNaviRouteNotifyData data);
}
