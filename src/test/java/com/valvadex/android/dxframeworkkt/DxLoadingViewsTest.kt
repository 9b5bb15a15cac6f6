/*
 * Drives two loading views from a DxAbsSource whose requests the test holds open. HeldSource
 * counts each request and suspends on a replaceable CompletableDeferred, so the test decides when
 * each load ends and whether it succeeds or fails. After each step the main looper is idled so
 * that posted LiveData updates and fragment transactions run. The first test ties
 * showLoadingForSource on an activity to the source and checks the dialog, the success callback
 * and the error callback. The second test binds a DxLoadingLayout to the source and follows its
 * loading, error, empty and content pages, the retry clicks and a failed refresh.
 */
package com.valvadex.android.dxframeworkkt

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valvadex.android.dxframeworkkt.data.source.DxAbsSource
import com.valvadex.android.dxframeworkkt.util.showLoadingForSource
import com.valvadex.android.dxframeworkkt.widget.DxLoadingDialogFragment
import com.valvadex.android.dxframeworkkt.widget.DxLoadingLayout
import com.valvadex.android.dxframeworkkt.widget.Page
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The loading dialog tied to a source, and the four-state loading layout with retry. */
@RunWith(RobolectricTestRunner::class)
class DxLoadingViewsTest {

    /** Each request waits for the test to answer it. */
    class HeldSource : DxAbsSource<String, List<String>>(CoroutineScope(Dispatchers.Main), null, Dispatchers.Unconfined) {
        /**
         * This is replaced with a fresh deferred before each new load, because an already
         * completed deferred would answer the next await at once.
         */
        var answer = CompletableDeferred<List<String>>()
        var requests = 0
        override suspend fun doRequest(param: String): List<String> {
            requests++
            return answer.await()
        }
    }

    /**
     * The sources use Dispatchers.Main, so loads and their LiveData updates only advance when this
     * runs the queued main-looper work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * JUnit creates a new test instance for each test, so each test gets its own activity that is
     * already set up.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun dialogShowsWhileLoadingAndGoesOnResult() {
        val source = HeldSource()
        val got = mutableListOf<List<String>>()
        val errors = mutableListOf<String>()
        // The success callback appends each result, and the error callback keeps only the message.
        activity.showLoadingForSource(source, { got += it }, { _, msg -> errors += msg })
        source.reloadWithParams("q")
        idle()
        // The dialog fragment is looked up by its tag, and the cast throws if showLoadingForSource
        // has not added it by this point.
        val dialog = activity.supportFragmentManager.findFragmentByTag("DIALOG_LOADING") as DxLoadingDialogFragment
        assertTrue(dialog.isAdded)
        assertEquals("加载中…", dialog.requireView().findViewById<TextView>(R.id.tvHint).text.toString())

        source.answer.complete(listOf("x"))
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("DIALOG_LOADING"))
        assertEquals(listOf(listOf("x")), got)

        // A second load, this time failing, checks that the error callback receives the
        // exception's message.
        source.answer = CompletableDeferred()
        source.reload()
        idle()
        source.answer.completeExceptionally(IllegalStateException("offline"))
        idle()
        assertEquals(listOf("offline"), errors)
        // got still holds only the single earlier result, so a failure does not call the success
        // callback.
        assertEquals(1, got.size)
    }

    @Test
    fun layoutFollowsSourceAndErrorPageRetries() {
        val layout = DxLoadingLayout(activity)
        layout.addView(View(activity))
        val source = HeldSource()
        // Because showEmptyIfEmpty is set, the empty list returned after the retry shows the empty
        // page rather than the content.
        layout.showLoadingForSource(activity, source, showEmptyIfEmpty = true)
        source.reloadWithParams("q")
        idle()
        assertTrue(layout.isPageShown(Page.LOADING))
        source.answer.completeExceptionally(IllegalStateException("offline"))
        idle()
        assertTrue(layout.isPageShown(Page.ERROR))

        source.answer = CompletableDeferred()
        // Clicking the error page's child starts a new request, which takes the count from 1 to 2.
        layout.getChildAt(Page.ERROR.pageIndex).performClick()
        idle()
        assertEquals(2, source.requests)
        assertTrue(layout.isPageShown(Page.LOADING))
        source.answer.complete(emptyList())
        idle()
        assertTrue(layout.isPageShown(Page.EMPTY))

        // The empty page retries only when clickEmptyToRetry is set.
        source.answer = CompletableDeferred()
        layout.getChildAt(Page.EMPTY.pageIndex).performClick()
        idle()
        // The count is still 2, so with clickEmptyToRetry unset the empty page ignores the click.
        assertEquals(2, source.requests)
        layout.clickEmptyToRetry = true
        layout.getChildAt(Page.EMPTY.pageIndex).performClick()
        idle()
        assertEquals(3, source.requests)
        source.answer.complete(listOf("x"))
        idle()
        assertTrue(layout.isContentShown())

        // A failed refresh keeps the content and only toasts.
        source.answer = CompletableDeferred()
        // Unlike a reload, which showed the loading page, refresh leaves the content page up while
        // it waits.
        source.refresh()
        idle()
        assertTrue(layout.isContentShown())
        source.answer.completeExceptionally(IllegalStateException("timeout"))
        idle()
        assertTrue(layout.isContentShown())
        assertEquals("timeout", ShadowToast.getTextOfLatestToast())
        assertFalse(layout.isPageShown(Page.ERROR))
    }
}
