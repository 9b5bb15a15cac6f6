// Stand-in for the AMap navi SDK's route-page callback: told when the route page closes.
package com.amap.api.navi;

public interface INaviInfoCallback {
    void onExitPage(int pageType);
}
