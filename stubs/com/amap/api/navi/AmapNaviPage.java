// Stand-in for the AMap navi SDK's AmapNaviPage: opens the stand-in route page (AmapRouteActivity) for the params.
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    static AmapNaviParams sParams;
    static INaviInfoCallback sCallback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        sParams = params;
        sCallback = callback;
        Intent intent = new Intent(context, AmapRouteActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
