// Stand-in for the AMap navi SDK's AMapNaviViewListener.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviViewLoaded();

    void onMapTypeChanged(int type);

    void onNaviViewShowMode(int mode);
}
