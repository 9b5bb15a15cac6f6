// Stand-in for the AMap navi SDK's AMapNavi (a navigation engine with cloud routing, not rebuilt here): one
// per process. A route runs from the device's last known host location (GPS, else network) through the
// waypoints to the end, as straight legs; success or failure reaches the listeners on the main thread, and
// the navi views show the route. A listener added is told the engine is ready.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    /** no current position is known */
    public static final int ERROR_NO_START = 2;

    private static AMapNavi sInstance;
    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> mListeners = new ArrayList<>();
    final List<AMapNaviView> mViews = new ArrayList<>();
    private AMapNaviPath mPath;
    private int mNaviType;
    private boolean mNaviStarted;
    private int mRouteId;

    private AMapNavi(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AMapNavi(context);
        }
        return sInstance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
            mMain.post(() -> {
                if (mListeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            });
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        mListeners.remove(listener);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        // Only the last entry of to is used and strategy is ignored; the SDK plans along roads by
        // the given strategy, while here every leg is a straight line.
        return calculate(wayPoints, to.get(to.size() - 1));
    }

    public boolean calculateWalkRoute(NaviLatLng to) {
        return calculate(null, to);
    }

    public boolean calculateRideRoute(NaviLatLng to) {
        return calculate(null, to);
    }

    private boolean calculate(List<NaviLatLng> wayPoints, NaviLatLng to) {
        NaviLatLng start = currentPosition();
        if (start == null) {
            mMain.post(() -> {
                for (AMapNaviListener l : new ArrayList<>(mListeners)) {
                    l.onCalculateRouteFailure(ERROR_NO_START);
                }
            });
            return true;
        }
        List<NaviLatLng> coords = new ArrayList<>();
        coords.add(start);
        if (wayPoints != null) {
            coords.addAll(wayPoints);
        }
        coords.add(to);
        mPath = new AMapNaviPath(coords);
        mNaviStarted = false;
        final int[] ids = {++mRouteId};
        for (AMapNaviView view : mViews) {
            view.showPath(mPath);
        }
        mMain.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(mListeners)) {
                l.onCalculateRouteSuccess(ids);
            }
        });
        return true;
    }

    private NaviLatLng currentPosition() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location last = lm.getLastKnownLocation(provider);
                if (last != null) {
                    return new NaviLatLng(last.getLatitude(), last.getLongitude());
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
                // this provider gives nothing
            }
        }
        return null;
    }

    public AMapNaviPath getNaviPath() {
        return mPath;
    }

    /**
     * Only records the type and raises the flag; unlike the SDK, no guidance, voice prompts or
     * simulated movement start.
     */
    public boolean startNavi(int naviType) {
        if (mPath == null) {
            return false;
        }
        mNaviType = naviType;
        mNaviStarted = true;
        return true;
    }

    public boolean isNaviStarted() {
        return mNaviStarted;
    }

    public int getNaviType() {
        return mNaviType;
    }

    /**
     * Only clears the flag, as nothing runs while navigation is started.
     */
    public void stopNavi() {
        mNaviStarted = false;
    }
}
