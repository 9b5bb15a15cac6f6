// Stand-in for the AMap navi SDK's AMapNaviViewOptions, kept as state by the stand-in view.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private int tilt = 30;
    private boolean trafficBarEnabled = true;

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public int getTilt() {
        return tilt;
    }

    public void setTrafficBarEnabled(boolean enabled) {
        trafficBarEnabled = enabled;
    }

    public boolean isTrafficBarEnabled() {
        return trafficBarEnabled;
    }
}
