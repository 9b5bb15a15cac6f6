/*
 * Wraps an AMap location client that asks for high-accuracy fixes with addresses every 10 seconds,
 * and forwards each fix to a single registered listener. startLocation stores the listener and
 * starts the client. stopLocation stops the client but keeps the listener. Before forwarding,
 * coordinates go through TextUtil.keepDecimal with 6 as the digit count. The forwarded timestamp
 * comes from the device clock, while locationTime carries the fix's own time.
 */
package com.valvadex.dxreading.util.location

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elvishew.xlog.XLog
import com.valvadex.dxcommon.util.TextUtil

class MrLocationManager(mContext: Context) {

    private var mListener :OnLocationChangedListener? = null;
    private val mLocationClient: AMapLocationClient;

     init {
        mLocationClient = AMapLocationClient(mContext);
        XLog.d(this.javaClass.name, "初始化定位管理")
        mLocationClient.setLocationOption(getOption())
        mLocationClient.setLocationListener(object : AMapLocationListener{
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                if (mListener != null) {
                    // Fixes that arrive before startLocation has set a listener are dropped.
                    mListener!!.onLocationChanged(TextUtil.keepDecimal(amapLocation!!.longitude, 0.0, 6), TextUtil.keepDecimal(amapLocation.latitude, 0.0, 6), amapLocation.address, amapLocation.accuracy, System.currentTimeMillis(), amapLocation.time, amapLocation.aoiName)
                }
            }

        })

    }

    fun startLocation(listener: OnLocationChangedListener) {
        // Calling this again replaces the listener, so only the latest listener receives fixes.
        mListener = listener;
        mLocationClient.startLocation();
    }

    fun stopLocation() {
        mLocationClient.stopLocation();
    }

    // 获取高精度定位模式
    private fun getOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // The interval is 10000 ms between fixes.
        option.setInterval(10000);
        option.setNeedAddress(true);//需要地址
        return option
    }

    /**
     * get lazily creates one shared manager under a lock. The context from the first call is kept,
     * and contexts passed in later calls are ignored.
     */
    companion object {
        private var instance :MrLocationManager?=null;
        @Synchronized
        fun get(context: Context):MrLocationManager {
            instance = instance ?: MrLocationManager(context);
            return instance!!;
        }
    }

}
