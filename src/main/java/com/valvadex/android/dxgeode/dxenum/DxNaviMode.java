package com.valvadex.android.dxgeode.dxenum;

/**
 * Order matters: DxNaviParam parcels the mode as its ordinal.
 */
public enum DxNaviMode {
    WALK,//步行导航
    RIDE,//骑车导航
    DRIVE//驾车导航

}
