// Stand-in for the AMap navi SDK's travel types of the route page.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
