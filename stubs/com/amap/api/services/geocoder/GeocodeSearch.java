// Stand-in for the AMap search SDK's GeocodeSearch (a cloud service): reverse geocoding handed on to the host's
// Geocoder on a worker thread; the result comes back on the main thread. The host gives no search radius, so
// the nearest address is taken.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.HostGeocoder;

import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context mContext;
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final Handler main = new Handler(Looper.getMainLooper());
        HostGeocoder.EXECUTOR.execute(() -> {
            RegeocodeResult result = null;
            int code = AMapException.CODE_AMAP_SERVICE_FAILED;
            try {
                List<Address> found = HostGeocoder.fromLocation(mContext, Locale.getDefault(), query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1, 30000);
                if (!found.isEmpty()) {
                    result = new RegeocodeResult(query, new RegeocodeAddress(HostGeocoder.format(found.get(0))));
                    code = AMapException.CODE_AMAP_SUCCESS;
                }
            } catch (Exception ignored) {
                // reported as a failed lookup
            }
            final RegeocodeResult r = result;
            final int c = code;
            main.post(() -> {
                if (mListener != null) {
                    mListener.onRegeocodeSearched(r, c);
                }
            });
        });
    }
}
