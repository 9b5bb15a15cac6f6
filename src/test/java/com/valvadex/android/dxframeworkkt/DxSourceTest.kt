/*
 * Follows DxAbsSource's result stream through a request. EchoSource answers each request with the
 * param behind a prefix, or throws the Throwable set in failure, and records each message passed
 * to onLoadError. The first test checks that a reload emits Loading then Success, and that a
 * refresh's Loading carries the shown data. The second test checks the Error's message and reload
 * flag, that earlier data survives an error, and the fallback message for an exception that has
 * none.
 */
package com.valvadex.android.dxframeworkkt

import android.os.Looper
import com.valvadex.android.dxframeworkkt.data.source.DxAbsSource
import com.valvadex.android.dxframeworkkt.data.source.DxResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A request -> Loading -> Success / Error on resultLiveData. */
@RunWith(RobolectricTestRunner::class)
class DxSourceTest {

    class EchoSource : DxAbsSource<String, String>(CoroutineScope(Dispatchers.Main), null, Dispatchers.Unconfined) {
        val errors = mutableListOf<String>()
        var failure: Throwable? = null
        /**
         * With failure unset the elvis operator returns the text, so the param a yields data:a.
         */
        override suspend fun doRequest(param: String): String = failure?.let { throw it } ?: "data:$param"

        override fun onLoadError(throwable: Throwable, msg: String) {
            errors += msg
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun observe(source: EchoSource): MutableList<DxResult<String>> {
        val results = mutableListOf<DxResult<String>>()
        source.resultLiveData().observeForever { results += it }
        source.dataLiveData().observeForever { }
        return results
    }

    @Test
    fun reloadEmitsLoadingThenSuccessAndRefreshKeepsData() {
        val source = EchoSource()
        val results = observe(source)
        source.reloadWithParams("a")
        idle()
        // The reload's Loading carries null data and reload true, and the Success then carries
        // data:a.
        assertEquals(listOf(DxResult.Loading(null, true), DxResult.Success("data:a")), results)
        assertEquals("data:a", source.dataLiveData().value)

        results.clear()
        source.refresh()
        idle()
        // A refresh keeps the shown data while loading and is no reload.
        assertEquals(DxResult.Loading("data:a", false), results.first())
    }

    @Test
    fun errorCarriesMessageAndKeepsLastData() {
        val source = EchoSource()
        val results = observe(source)
        source.reloadWithParams("a")
        idle()
        source.failure = IllegalStateException("boom")
        source.refresh()
        idle()
        val error = results.last() as DxResult.Error
        assertEquals("boom", error.errorMsg)
        // The error came from refresh, so reload is false; after the reload that follows it is
        // true.
        assertFalse(error.reload)
        assertEquals("data:a", source.dataLiveData().value)

        source.failure = IllegalStateException()
        source.reloadWithParams("b")
        idle()
        assertTrue((results.last() as DxResult.Error).reload)
        // No message: the fallback text is used and handed to onLoadError too.
        assertEquals("未知错误", (results.last() as DxResult.Error).errorMsg)
        // onLoadError received both messages in order, including the fallback for the exception
        // without a message.
        assertEquals(listOf("boom", "未知错误"), source.errors)
    }
}
