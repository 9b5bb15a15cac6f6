/*
 * Shares location fixes through one app-wide LiveData. Fixes from the location manager are wrapped
 * into location info objects and set as the value. Tracking runs only while an observer is active.
 * start must run before any observer becomes active, because onActive does nothing while the
 * manager is still null.
 */
package com.valvadex.dxreading.util.location

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object MrLocationLiveData :LiveData<MrLocationInfo>(){

    private var mrLocationManager:MrLocationManager? = null
    override fun onActive() {
        super.onActive()
        mrLocationManager?.startLocation(mListener)
    }

    override fun onInactive() {
        super.onInactive()
        if(!hasActiveObservers()) {//只有在没有活跃的观察者的时候才取消监听
            mrLocationManager?.stopLocation();
        }
    }

    private val mListener: OnLocationChangedListener = object :OnLocationChangedListener{
        override fun onLocationChanged(
            longitude: Double,
            latitude: Double,
            address: String?,
            accuracy: Float,
            currentTimeMillis: Long,
            locationTime: Long,
            aoiName: String?,
        ) {
            val info = MrLocationInfo(longitude, latitude, address, accuracy, currentTimeMillis, locationTime, aoiName);
            // LiveData requires that value be set on the main thread, so the listener's calls must
            // arrive there.
            value = info;
        }
    }

    fun start(context: Context, owner: LifecycleOwner) {//初始化管理
        // Each call replaces the manager reference. The empty observer ties activation to the
        // owner's lifecycle.
        mrLocationManager = MrLocationManager(context);
        //空观察者，仅用于在owner活跃时激活定位
        observe(owner, Observer<MrLocationInfo> {
        })
    }

}
