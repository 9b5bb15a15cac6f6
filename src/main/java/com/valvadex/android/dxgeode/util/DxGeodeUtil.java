/*
 * Helpers for AMap coordinates and markers. Coordinate strings are parsed into LatLng, and LatLng
 * is formatted back with fixed decimal places, both in longitude-first order. A marker can also be
 * animated dropping onto its position with a bounce.
 */
package com.valvadex.android.dxgeode.util;

import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.math.BigDecimal;

public class DxGeodeUtil {

    /**
     * Returns null for null or empty input, a missing comma, non-numeric parts, or a coordinate
     * exactly 0; "116.4,39.9" gives latitude 39.9 and longitude 116.4.
     */
    public static LatLng parseLatlng(String latlng) {
        try {
            if(latlng == null || latlng.length() == 0) return null;
            String[] coor = latlng.split(",");
            double longitude = Double.parseDouble(coor[0]);
            double latitude = Double.parseDouble(coor[1]);
            if (latitude != 0 && longitude != 0) {
                return new LatLng(latitude, longitude);
            }
            return null;
        }catch (Exception ex){
            return null;
        }
    }

    public static void jumpPoint(AMap map, final Marker marker) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // looper thread, normally the main one.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = map.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // The animation starts 100 screen pixels above the marker and falls to its real position
        // over 1500 ms.
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500;

        //动画函数
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // Reposts about every 16 ms, roughly one frame, until the interpolated
                    // fraction reaches 1.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    public static String keepDecimal(double val, String defaultVal, int scale) {
        try {
            // new BigDecimal(double) keeps the exact binary value, so 2.675 at scale 2 rounds to
            // 2.67.
            BigDecimal b = new BigDecimal(val);
            b = b.setScale(scale, BigDecimal.ROUND_HALF_UP);
            // Also catches negatives that round to zero, so -0.001 at scale 2 gives "0" rather
            // than "0.00".
            if (b.compareTo(BigDecimal.ZERO) == 0) {//如果值为零则移除小数点后的零
                return "0";
            } else {
                return b.toString();
            }
        } catch (Exception ex) {
            // NaN or infinite input makes BigDecimal throw, which lands here.
            return defaultVal;
        }
    }

    public static String latLngToString(LatLng latlng,int decimalPlaces) {
        // Longitude first, matching parseLatlng: latitude 39.9, longitude 116.4 at 2 places gives
        // "116.40,39.90"; a null latlng throws.
        return keepDecimal(latlng.longitude, "0", decimalPlaces) + "," + keepDecimal(latlng.latitude, "0", decimalPlaces);
    }
}
