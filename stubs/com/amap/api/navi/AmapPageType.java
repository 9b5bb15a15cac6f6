// Stand-in for the AMap navi SDK's page types of the route page.
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE, NAVI
}
