/*
 * Wraps one AMap location client in a singleton that is created on first use. The constructor
 * builds the client with high-accuracy, continuous updates every 2 seconds and attaches one
 * internal callback. startLocation stores the caller's listener and an auto-destroy flag, then
 * starts updates. Each update is forwarded as onSuccess when its error code is 0, otherwise as
 * onFailure, and then autoDestroy may tear the client down and clear the singleton. After that
 * teardown, startLocation and stopLocation need a new instance from getInstant, because this one's
 * client is null.
 */
package com.valvadex.android.dxgeode.manager;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valvadex.android.dxgeode.listener.LocationListener;

public class DxLocationManager {
    private Context mContext;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private LocationListener mLocationListener;
    /**
     * Shared across callers, so every getInstant caller gets the same client and the same single
     * listener slot.
     */
    private static DxLocationManager mInstant;
    private boolean antoDestroy;
    private static boolean mKeepAlive = false;//是否会主动调用destroy

    private DxLocationManager(Context context) {
        mContext = context;
        initLocation();
    }

    /**
     * Only the context from the call that creates the instance is used; later contexts are ignored
     * until destroy clears the instance.
     */
    public static DxLocationManager getInstant(Context context) {
        if (mInstant == null) {
            mInstant = new DxLocationManager(context);
        }
        return mInstant;
    }

    //设置是否会主动调用
    public static void setKeepAlive(boolean keepAlive) {
        // Static, so it applies to the current and any future instance and survives destroy; true
        // stops autoDestroy regardless of the per-call flag.
        mKeepAlive = keepAlive;
    }

    //初始化定位对象
    private void initLocation() {
        locationClient = new AMapLocationClient(mContext);
        locationOption = getOption();

        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    //初始化一些属性配置
    private AMapLocationClientOption getOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式

        mOption.setGpsFirst(true);//设置gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        // With setOnceLocation(false), updates keep coming every 2 seconds until stopLocation or
        // destroy; with auto-destroy on, only the first one is delivered.
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(false);//持续定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        // A static setter, so the protocol applies process-wide rather than only to this option
        // object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//逆地理信息使用默认语言
        return mOption;
    }

    /**
     * Field initializers run before the constructor body, so this callback already exists when
     * initLocation registers it.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A location with a non-zero error code is reported as a failure; with no listener
            // set, nothing is reported.
            if (null != location && null != mLocationListener && location.getErrorCode() == 0) {
                mLocationListener.onSuccess(location);
                // Both branches end in autoDestroy, so any first update, good or bad, can end the
                // session.
                autoDestroy();
            }else{
                if (null != mLocationListener) {
                    mLocationListener.onFailure();
                }
                autoDestroy();
            }
        }
    };

    public void startLocation(LocationListener locationListener) {
        startLocation(true, locationListener);
    }

    /**
     * Replaces any earlier listener; only the most recent caller hears later updates.
     */
    public void startLocation(boolean antoDestroy, LocationListener locationListener) {
        this.antoDestroy = antoDestroy;//设置是否自动销毁
        this.mLocationListener = locationListener;
        locationClient.startLocation();
    }

    public void stopLocation() {
        locationClient.stopLocation();
    }

    //销毁定位
    public void destroy() {
        // The null check makes a second destroy call do nothing.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
            mLocationListener = null;
            // Clearing the singleton lets the next getInstant build a fresh client with a new
            // context.
            mInstant = null;
        }
    }

    //自动销毁
    private void autoDestroy() {
        // Example: startLocation(listener) sets the flag to true; with keepAlive false the first
        // update destroys the client, while after setKeepAlive(true) updates continue every 2 s
        // until the caller destroys it.
        if (antoDestroy && !mKeepAlive) {
            destroy();
        }
    }

}
