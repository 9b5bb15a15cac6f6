// Stand-in for the AMap search SDK's AMapException and its result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** the lookup failed or found nothing */
    public static final int CODE_AMAP_SERVICE_FAILED = 1900;

    public AMapException(String message) {
        super(message);
    }
}
