// Stand-in for the AMap navi SDK's route notice (traffic events on the route; none arise here).
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
