package com.valvadex.dxreading.net

import androidx.collection.ArrayMap
import com.valvadex.android.dxframeworkkt.data.net.DxApiManager
import com.valvadex.android.dxframeworkkt.data.net.DxHeaderInterceptor
import com.valvadex.dxcommon.util.SharedPrefUtil
import okhttp3.HttpUrl

/**
 * The system property "mr.api.url" points the app at another server (e.g. the stand-in on 127.0.0.1).
 */
class MrApiManager :
    DxApiManager<LocalApi>(System.getProperty("mr.api.url") ?: "http://api.example:8021/", true) {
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
