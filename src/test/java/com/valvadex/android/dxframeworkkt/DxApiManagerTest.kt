/*
 * Checks that a DxApiManager subclass builds a Retrofit API for its type argument, and that calls
 * pass through the subclass's header interceptor and then through the client hook. PingApiManager
 * supplies both. Its header interceptor adds a fixed token and the request path. The interceptor
 * added in onOkHttpClientCreate records the request it receives and returns a canned JSON response
 * without calling chain.proceed, so no network is used. The test calls ping and then checks the
 * decoded reply, the full URL and both headers on the recorded request.
 */
package com.valvadex.android.dxframeworkkt

import com.valvadex.android.dxframeworkkt.data.net.DxApiManager
import com.valvadex.android.dxframeworkkt.data.net.DxHeaderInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET

/** The Retrofit holder builds the API of its type argument, with the header interceptor and client hook. */
@RunWith(RobolectricTestRunner::class)
class DxApiManagerTest {
    interface PingApi {
        @GET("api/ping")
        suspend fun ping(): Map<String, String>
    }

    class PingApiManager : DxApiManager<PingApi>("http://api.test/", true) {
        var sent: Request? = null

        override fun getHeaderInterceptor(): DxHeaderInterceptor = object : DxHeaderInterceptor() {
            // The path header is built from url.encodedPath, so for this call it holds /api/ping.
            override fun getHeaderMap(url: HttpUrl) = mapOf("Anso-Token" to "t1", "Anso-Path" to url.encodedPath)
        }

        // Answers in place of a server, after the header interceptor has run.
        override fun onOkHttpClientCreate(okHttpBuilder: OkHttpClient.Builder): OkHttpClient.Builder? =
            okHttpBuilder.addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{\"reply\":\"pong\"}".toResponseBody("application/json".toMediaType())).build()
            }
    }

    @Test
    fun apiCallCarriesHeaders() {
        val manager = PingApiManager()
        // runBlocking waits for the suspend call, so the reply and the recorded request are both
        // in place before the checks.
        val reply = runBlocking { manager.api.ping() }
        assertEquals(mapOf("reply" to "pong"), reply)
        assertEquals("http://api.test/api/ping", manager.sent!!.url.toString())
        assertEquals("t1", manager.sent!!.header("Anso-Token"))
        assertEquals("/api/ping", manager.sent!!.header("Anso-Path"))
    }
}
