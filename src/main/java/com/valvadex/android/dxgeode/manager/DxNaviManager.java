/*
 * Static helpers that start navigation to one destination. navi passes a DxNaviParam to
 * NaviActivity in an intent extra. routeNavi opens the AMap navigation SDK's route page with only
 * an end point. showNavigationDialog runs checkGps first, which itself shows a settings prompt
 * when GPS is off. It then offers driving, walking or cycling: driving goes to routeNavi, and the
 * other two go to navi with a matching DxNaviMode.
 */
package com.valvadex.android.dxgeode.manager;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.valvadex.android.dxgeode.dxenum.DxNaviMode;
import com.valvadex.android.dxgeode.module.DxNaviParam;
import com.valvadex.android.dxgeode.view.NaviActivity;

public class DxNaviManager {

    public static void navi(Context context, DxNaviParam naviParam) {
        Intent intent = new Intent(context, NaviActivity.class);
        // The receiving activity has to read this exact key, spelled as written here.
        intent.putExtra("navi_parm", naviParam);
        context.startActivity(intent);
    }

    /**
     * 跳转到高德的导航sdk
     * @param context
     * @param end 结束位置
     * @param naviType 驾车导航或者步行导航
     * @param showExitNaviDialog 是否显示退出导航对话框
     * @param naviInfoCallback 导航信息回调
     */
    public static void routeNavi(Context context, Poi end, AmapNaviType naviType,boolean showExitNaviDialog, INaviInfoCallback naviInfoCallback){
        // The first two arguments are null, so the page gets only the end point and travel type
        // and opens in ROUTE mode.
        AmapNaviParams params = new AmapNaviParams(null, null, end, naviType, AmapPageType.ROUTE);
        // Turns on the SDK's own voice prompts.
        params.setUseInnerVoice(true);
        params.setShowExitNaviDialog(showExitNaviDialog);
        if (naviInfoCallback!=null)
            AmapNaviPage.getInstance().showRouteActivity(context, params, naviInfoCallback);
        else
            AmapNaviPage.getInstance().showRouteActivity(context, params, null);
    }

    public static void routeNavi(Context context,Poi poi){
        // Shorthand for driving, with no exit dialog and no callback.
        routeNavi(context, poi, AmapNaviType.DRIVER,false,null);
    }
    /**
     * 显示出行方式选择
     *
     * @param context
     */
    public static void showNavigationDialog(final Context context, final LatLng endLatLng, final String name) {
        // Returns with no dialog of its own, because checkGps has already shown the GPS prompt.
        if (!DxNaviManager.checkGps(context)) {
            return;
        }
        new MaterialDialog.Builder(context)
                .items("驾车", "步行", "骑行")
                .title("选择出行方式")
                .titleGravity(GravityEnum.CENTER)
                .positiveText("确定")
                .negativeText("取消")
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which follows the item order: 0 is driving, 1 walking, 2 cycling.
                        if (which==0){//驾车
                            // Driving uses the SDK route page with the exit dialog on, the given
                            // name and an empty string as the Poi's third argument.
                            DxNaviManager.routeNavi(context,new Poi(name,endLatLng, ""), AmapNaviType.DRIVER,true,null);
                        }else{
                            // Walking and cycling open NaviActivity with zoom buttons on and mode
                            // switching off; which 1 gives WALK and which 2 gives RIDE.
                            DxNaviManager.navi(context, new DxNaviParam(endLatLng.latitude, endLatLng.longitude).setZoomEnabled(true).setDxNaviModeEnabled(false).setDxNaviMode(which == 1 ? DxNaviMode.WALK : DxNaviMode.RIDE));
                        }
                        return false;
                    }
                }).show();
    }


    /**
     * gps开关检测，没开启提醒去开启
     * @param context
     * @return
     */
    public static boolean checkGps(Context context) {
        // Stays false when there is no location service, so a missing service is treated the same
        // as GPS being off.
        boolean hasGps = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager!=null) {
            hasGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        if (!hasGps) {
            // The prompt is shown here, so callers need only stop when the result is false.
            showGpsDisableDialog(context);
            return false;
        }
        return true;
    }

    /**
     * 提示gps未打开
     * @param context
     */
    public static void showGpsDisableDialog(final Context context) {
        // Not cancelable and with only a positive button, the dialog can be left only by going to
        // system settings.
        new MaterialDialog.Builder(context)
                .title("提醒")
                .content("获取定位信息失败，请检查GPS是否打开")
                .cancelable(false)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens the system location settings page, where the user can enable GPS.
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(callGPSSettingIntent);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
