/*
 * Converts between latitude/longitude degrees and Web Mercator meters, and picks a map zoom level
 * from a map scale. Each conversion uses the half-world constant 20037508.34 rounded to
 * centimeters.
 */
package com.valvadex.android.dxgeode.util;

import androidx.core.util.Pair;

import com.amap.api.maps.model.LatLng;

public class DxGisUtil {
    public static LatLng WebMercatorToLatLng(double x, double y) {

        double originShift = 20037508.34;
        double lat = y / originShift * 180.0;   //转换坐标y
        // Inverse Mercator; y = 20037508.34 gives about 85.05 degrees.
        lat = 180 / Math.PI * (2 * Math.atan(Math.exp(lat * Math.PI / 180)) - Math.PI / 2);     //纬度计算
        double lon = x / originShift * 180.0;  //经度计算
        return new LatLng(lat, lon);
    }

    public static Pair<Double,Double> Latlng2WebMercator(LatLng latlng) {
        double originShift = 20037508.34;
        double lon = latlng.longitude;
        double lat = latlng.latitude;
        double mapx = lon * originShift / 180.0;  //经度计算
        // Latitude 90 gives infinity, and -90 gives negative infinity.
        double mapy = Math.log(Math.tan((90.0 + lat) * Math.PI / 360)) / (Math.PI / 180) * originShift / 180;//纬度计算
        return Pair.create(mapx, mapy);
    }

    public static Pair<Double,Double> Latlng2WebMercator(double lon, double lat) {
        double originShift = 20037508.34;
        double mapx = lon * originShift / 180.0;  //经度计算
        double mapy = Math.log(Math.tan((90.0 + lat) * Math.PI / 360)) / (Math.PI / 180) * originShift / 180;//纬度计算
        return Pair.create(mapx, mapy);
    }

    //根据比例尺动态调整zoom
    public static int scaleToZoom(double scale) {
        if (scale == 0) {
            return 20;
        } else if (scale <= 8000) {
            return 16;
        } else if (scale <= 12000) {
            return 15;
        } else if (scale <= 16000) {
            return 14;
        } else {
            return 12;
        }
    }
}
