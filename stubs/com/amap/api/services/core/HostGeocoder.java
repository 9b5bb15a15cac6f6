// Part of the AMap search stand-in (not an SDK class): hands address lookups on to the host's
// android.location.Geocoder, blocking the calling thread (never the main thread) up to a time limit.
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class HostGeocoder {
    /** One worker, so lookups finish in the order asked. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "amap-geocoder");
        t.setDaemon(true);
        return t;
    });

    private static final Map<Locale, Geocoder> GEOCODERS = new HashMap<>();

    /** One host Geocoder per language, made on first use and kept. */
    public static synchronized Geocoder geocoder(Context context, Locale locale) {
        Geocoder geocoder = GEOCODERS.get(locale);
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext(), locale);
            GEOCODERS.put(locale, geocoder);
        }
        return geocoder;
    }

    private interface Lookup {
        void start(Geocoder geocoder, Geocoder.GeocodeListener listener) throws IOException;

        List<Address> startOld(Geocoder geocoder) throws IOException;
    }

    private static List<Address> run(Context context, Locale locale, long timeOutMs, Lookup lookup) throws IOException {
        if (!Geocoder.isPresent()) {
            throw new IOException("no geocoder on this device");
        }
        Geocoder geocoder = geocoder(context, locale);
        // Below API 33 the lookup runs synchronously on the calling thread and timeOutMs is not
        // used.
        if (Build.VERSION.SDK_INT < 33) {
            List<Address> found = lookup.startOld(geocoder);
            return found == null ? new ArrayList<>() : found;
        }
        final List<Address> result = new ArrayList<>();
        final String[] error = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        // Either listener method releases the latch; onError stores its message so it is thrown
        // only after the wait ends.
        lookup.start(geocoder, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                result.addAll(addresses);
                done.countDown();
            }

            @Override
            public void onError(String message) {
                error[0] = message == null ? "geocoder error" : message;
                done.countDown();
            }
        });
        try {
            if (!done.await(timeOutMs, TimeUnit.MILLISECONDS)) {
                throw new IOException("geocoder timed out");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (error[0] != null) {
            throw new IOException(error[0]);
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public static List<Address> fromLocation(Context context, Locale locale, final double lat, final double lon, final int max, long timeOutMs) throws IOException {
        return run(context, locale, timeOutMs, new Lookup() {
            public void start(Geocoder g, Geocoder.GeocodeListener l) {
                g.getFromLocation(lat, lon, max, l);
            }

            public List<Address> startOld(Geocoder g) throws IOException {
                return g.getFromLocation(lat, lon, max);
            }
        });
    }

    @SuppressWarnings("deprecation")
    public static List<Address> fromName(Context context, final String name, final int max, long timeOutMs) throws IOException {
        return run(context, Locale.getDefault(), timeOutMs, new Lookup() {
            public void start(Geocoder g, Geocoder.GeocodeListener l) {
                g.getFromLocationName(name, max, l);
            }

            public List<Address> startOld(Geocoder g) throws IOException {
                return g.getFromLocationName(name, max);
            }
        });
    }

    /** The address lines joined, or its parts from province down to the place when it has no lines. */
    public static String format(Address a) {
        StringBuilder sb = new StringBuilder();
        // Lines are joined with no separator; getMaxAddressLineIndex returns -1 when there are no
        // lines, so the loop is skipped and the parts below are used.
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            sb.append(a.getAddressLine(i));
        }
        if (sb.length() == 0) {
            for (String part : new String[]{a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getThoroughfare(), a.getFeatureName()}) {
                if (part != null) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }
}
