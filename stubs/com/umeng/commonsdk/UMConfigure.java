/* Stand-in for Umeng common (com.umeng.umsdk:common), a cloud service not had here: keeps the app key, channel and push
 * secret that PushAgent's registration needs. */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String sAppKey;
    private static String sPushSecret;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sPushSecret = pushSecret;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static String getPushSecret() {
        return sPushSecret;
    }
}
