// Stand-in for the AMap SDK's MyLocationStyle: how the map follows the device's location.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;//只显示位置
    public static final int LOCATION_TYPE_LOCATE = 1;//首次定位时移到位置
    public static final int LOCATION_TYPE_FOLLOW = 2;//每次定位都移到位置
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;//跟随但不移动地图

    private int type = LOCATION_TYPE_FOLLOW;
    private long interval = 2000;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }

    public long getInterval() {
        return interval;
    }
}
