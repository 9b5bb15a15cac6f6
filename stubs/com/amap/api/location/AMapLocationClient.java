// Stand-in for the AMap location SDK's AMapLocationClient (a device and cloud service): reports the fixes of
// the host's LocationManager, following the option set - the mode picks GPS and/or network, GPS first puts
// the GPS fix first, the interval paces updates, once stops after the first report, the cache reports the
// last known fix at start, and need-address adds the host Geocoder's address. No permission or no provider
// gives a location with a non-zero error code. Reports arrive on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.HostGeocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the SDK, fixes here come straight from the host LocationManager with no coordinate
 * conversion, so they are in the device's WGS-84 frame rather than the GCJ-02 coordinates the SDK
 * gives inside mainland China.
 */
public class AMapLocationClient {
    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;
    private final LocationListener mHostListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
        if (mStarted) {
            startLocation();
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    private List<String> providers() {
        List<String> wanted = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = mOption.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            wanted.add(mOption.isGpsFirst() || wanted.isEmpty() ? wanted.size() : 0, LocationManager.NETWORK_PROVIDER);
        }
        List<String> enabled = new ArrayList<>();
        for (String provider : wanted) {
            if (mLocationManager != null && mLocationManager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    public void startLocation() {
        stopLocation();
        mStarted = true;
        List<String> providers = providers();
        if (providers.isEmpty()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location provider is enabled");
            return;
        }
        try {
            if (mOption.isLocationCacheEnable()) {
                for (String provider : providers) {
                    Location last = mLocationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        report(last);
                        break;
                    }
                }
                if (!mStarted) {
                    return;
                }
            }
            for (String provider : providers) {
                mLocationManager.requestLocationUpdates(provider, mOption.isOnceLocation() ? 0 : mOption.getInterval(), 0f, mHostListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission missing: " + e.getMessage());
        }
    }

    private void fail(int code, String info) {
        final AMapLocation location = new AMapLocation("lbs", code, info);
        mMain.post(() -> deliver(location));
    }

    private void report(Location fix) {
        final AMapLocation location = new AMapLocation(fix);
        if (mOption.isOnceLocation()) {
            stopLocation();
        }
        if (!mOption.isNeedAddress()) {
            deliver(location);
            return;
        }
        // The SDK's DEFAULT gives Chinese addresses inside China and English elsewhere; here
        // DEFAULT takes the device locale instead.
        final Locale locale = mOption.getGeoLanguage() == AMapLocationClientOption.GeoLanguage.EN ? Locale.ENGLISH
                : mOption.getGeoLanguage() == AMapLocationClientOption.GeoLanguage.ZH ? Locale.SIMPLIFIED_CHINESE : Locale.getDefault();
        final long timeOut = mOption.getHttpTimeOut();
        HostGeocoder.EXECUTOR.execute(() -> {
            try {
                List<Address> found = HostGeocoder.fromLocation(mContext, locale, fix.getLatitude(), fix.getLongitude(), 1, timeOut);
                if (!found.isEmpty()) {
                    location.setAddress(HostGeocoder.format(found.get(0)));
                    location.setAoiName(found.get(0).getFeatureName() == null ? "" : found.get(0).getFeatureName());
                }
            } catch (Exception ignored) {
                // the fix still counts without its address
            }
            mMain.post(() -> deliver(location));
        });
    }

    private void deliver(AMapLocation location) {
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
    }

    public void stopLocation() {
        mStarted = false;
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mHostListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
