// Stand-in for the AMap search SDK's GeocodeResult (forward geocoding is not asked for by the app).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
