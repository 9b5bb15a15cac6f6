/*
 * DxApiManager typed to LocalApi whose only change is a header interceptor. For each URL it builds
 * a fresh map holding the current epoch milliseconds, the stored login token and fixed app id and
 * version values.
 */
package com.valvadex.dxreading.net

import androidx.collection.ArrayMap
import com.valvadex.android.dxframeworkkt.data.net.DxApiManager
import com.valvadex.android.dxframeworkkt.data.net.DxHeaderInterceptor
import com.valvadex.dxcommon.util.SharedPrefUtil
import okhttp3.HttpUrl

class MrApiManager :
    DxApiManager<LocalApi>("http://api.example:8021/", true) {
    /**
     * Delegated to SharedPrefUtil under LOGIN_TOKEN with an empty default, and read each time
     * getHeaderMap runs.
     */
    val token : String by SharedPrefUtil("LOGIN_TOKEN", "")

    override fun getHeaderInterceptor(): DxHeaderInterceptor? {
        return object : DxHeaderInterceptor() {
            override fun getHeaderMap(url: HttpUrl): Map<String, String> {
                val headerMap = ArrayMap<String, String>()
                headerMap["Anso-TimeStamp"] = "" + System.currentTimeMillis()
                headerMap["Anso-Token"] = token
                headerMap["Anso-AppId"] = "android"
                headerMap["Anso-Version"] = "1"
                return headerMap
            }
        }
    }

}
