// Stand-in for the AMap search SDK's Inputtips (a cloud service): suggestions for a keyword from the host's
// Geocoder; with the city limit on, the keyword is looked up within the query's city. The host has no POI ids,
// so a suggestion's id is its coordinates.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.HostGeocoder;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Inputtips {
    private final Context mContext;
    private final InputtipsQuery mQuery;

    public Inputtips(Context context, InputtipsQuery query) {
        mContext = context.getApplicationContext();
        mQuery = query;
    }

    /** Blocking: call it off the main thread. */
    public List<Tip> requestInputtips() throws AMapException {
        String name = mQuery.getKeyword();
        if (mQuery.getCityLimit() && mQuery.getCity() != null && !mQuery.getCity().isEmpty()) {
            name = mQuery.getCity() + " " + name;
        }
        List<Address> found;
        try {
            found = HostGeocoder.fromName(mContext, name, 10, 30000);
        } catch (Exception e) {
            throw new AMapException(String.valueOf(e.getMessage()));
        }
        List<Tip> tips = new ArrayList<>();
        for (Address a : found) {
            if (!a.hasLatitude() || !a.hasLongitude()) {
                continue;
            }
            String district = (a.getAdminArea() == null ? "" : a.getAdminArea()) + (a.getLocality() == null ? "" : a.getLocality())
                    + (a.getSubLocality() == null ? "" : a.getSubLocality());
            String tipName = a.getFeatureName() != null ? a.getFeatureName() : mQuery.getKeyword();
            tips.add(new Tip(String.format(Locale.US, "%.6f,%.6f", a.getLongitude(), a.getLatitude()),
                    new LatLonPoint(a.getLatitude(), a.getLongitude()), tipName, district, HostGeocoder.format(a)));
        }
        return tips;
    }
}
