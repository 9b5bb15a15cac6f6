/*
 * Toggles the flashlight when the device is shaken, using accelerometer readings. registerListener
 * stores the context and subscribes this singleton; unregisterListener stops delivery.
 * lastUpdateTime and isLightOpen live in the object, so they persist across registrations.
 */
package com.valvadex.camerax.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import kotlin.math.abs

object ShakeUtil: SensorEventListener {
    private var lastUpdateTime: Long = 0
    private var isLightOpen = false
    private lateinit var mContext: Context
    private var mSensorManager: SensorManager? = null

    override fun onSensorChanged(enent: SensorEvent?) {
        val values = enent!!.values
        val sensor = enent.sensor
        if (sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // Readings are in m/s² with gravity included; any one axis above SHAKE_MIN_SPEED (15)
            // counts, so a device at rest near 9.8 does not trigger.
            if (abs(values[0]) > SHAKE_MIN_SPEED || abs(values[1]) > SHAKE_MIN_SPEED || abs(values[2]) > SHAKE_MIN_SPEED) {
                try {
                    val currentTime = System.currentTimeMillis()
                    // Shakes within 1500 ms of the last toggle are ignored: with toggles at 0 ms,
                    // a shake at 1000 ms is skipped and one at 1600 ms toggles.
                    if (currentTime - lastUpdateTime < 1500) {
                        return
                    }
                    lastUpdateTime = currentTime
                    //触发开关灯光
                    turnOnFlashLightWhenShake()
                    Log.d("ShakeUtil", "我摇了摇")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun turnOnFlashLightWhenShake() {
        // The state is tracked here, starting off, not read back from the hardware.
        isLightOpen = !isLightOpen
        FlashUtil.turnOnFlashLight(mContext, isLightOpen)
    }

    fun registerListener(context: Context) {
        mContext = context
        // The SensorManager is fetched once and reused, while the stored context is replaced on
        // every call.
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        val sensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mSensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun unregisterListener() {
        mSensorManager?.unregisterListener(this)
    }
}
