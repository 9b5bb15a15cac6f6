/*
 * Tests how DxAbsPagingSource chains pages and how DxPagingLoadLayout displays them. NumberSource
 * serves pages from a map keyed by page index, starting at index 0. It asks for the next index
 * only while the page data it is given holds exactly two items. It also records every index it
 * loads, can fail an index once, and can hold an index on a gate until the test completes it. The
 * paging tests observe resultLiveData and dataLiveData and check the result stream, the merged
 * list and the order of loads, including loads that finish around a refresh. The layout tests
 * check data handed over before the adapter exists, and the error, retry and empty pages.
 */
package com.valvadex.android.dxframeworkkt

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvadex.android.dxframeworkkt.data.paging.DxAbsPagingSource
import com.valvadex.android.dxframeworkkt.data.paging.DxPagingResult
import com.valvadex.android.dxframeworkkt.data.paging.LoadType
import com.valvadex.android.dxframeworkkt.data.paging.PageRequest
import com.valvadex.android.dxframeworkkt.databinding.setPagingSource
import com.valvadex.android.dxframeworkkt.widget.DxPagingLoadLayout
import com.valvadex.android.dxframeworkkt.widget.Page
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Paged source (next page while a page comes back full) and the paging layout. */
@RunWith(RobolectricTestRunner::class)
class DxPagingTest {

    /**
     * Pages of two items; page index -> items. A page listed in failOnce fails on its first load;
     * a page with a gate waits for it on its next load.
     */
    class NumberSource(private val pages: Map<Int, List<Int>>, val failOnce: MutableSet<Int> = mutableSetOf()) :
        DxAbsPagingSource<Int, List<Int>, Int>(CoroutineScope(Dispatchers.Main), 0, Dispatchers.Unconfined) {
        /**
         * Every index passed to loadPageData, in call order, including loads that later fail or
         * wait on a gate.
         */
        val loaded = mutableListOf<Int>()
        val gates = mutableMapOf<Int, CompletableDeferred<Unit>>()
        override suspend fun loadPageData(pageRequest: PageRequest<Int>): List<Int> {
            loaded += pageRequest.params
            // The gate is removed before the wait, so it holds only the next load of that index
            // and any later load of the same index runs at once.
            gates.remove(pageRequest.params)?.await()
            // remove returns true only the first time, so the index fails once and succeeds when
            // it is asked for again.
            if (failOnce.remove(pageRequest.params)) throw IllegalStateException("page ${pageRequest.params}")
            // getValue throws for an index that is missing from the map.
            return pages.getValue(pageRequest.params)
        }

        override fun processResponse(response: List<Int>) = response
        /**
         * A full page of two items leads to the next index. A shorter page, including an empty
         * one, returns null and ends paging, after which hasMore reports false.
         */
        override fun getNextRequest(currentRequest: PageRequest<Int>, response: List<Int>, pageData: List<Int>) =
            if (pageData.size == 2) currentRequest.params + 1 else null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadMoreAppendsUntilAShortPage() {
        val source = NumberSource(mapOf(0 to listOf(1, 2), 1 to listOf(3)))
        val results = mutableListOf<DxPagingResult<Int>>()
        source.resultLiveData().observeForever { results += it }
        source.dataLiveData().observeForever { }
        idle()
        // No load has been called yet, but after the first idle the result already holds page 0 as
        // a RELOAD with hasMore true.
        assertEquals(DxPagingResult.Success(listOf(1, 2), LoadType.RELOAD, true), results.last())

        source.load(LoadType.LOAD_MORE)
        idle()
        // Page 1 has one item, so the list becomes 1, 2, 3 and hasMore turns false.
        assertEquals(DxPagingResult.Success(listOf(1, 2, 3), LoadType.LOAD_MORE, false), results.last())
        assertFalse(source.hasMore())

        // No next page: LOAD_MORE is ignored; REFRESH starts again at the first page.
        source.load(LoadType.LOAD_MORE)
        source.load(LoadType.REFRESH)
        idle()
        // The LOAD_MORE made with no next page was dropped, so loaded gains only the refresh of
        // index 0, giving 0, 1, 0.
        assertEquals(listOf(0, 1, 0), source.loaded)
        assertEquals(DxPagingResult.Success(listOf(1, 2), LoadType.REFRESH, true), results.last())
    }

    @Test
    fun failedPageIsAskedAgainAndListKept() {
        val source = NumberSource(mapOf(0 to listOf(1, 2), 1 to listOf(3, 4)), mutableSetOf(1))
        val results = mutableListOf<DxPagingResult<Int>>()
        source.resultLiveData().observeForever { results += it }
        source.dataLiveData().observeForever { }
        idle()
        source.load(LoadType.LOAD_MORE)
        idle()
        // The failed page 1 produces an Error for LOAD_MORE that still reports more to load, while
        // the list keeps page 0's items.
        val error = results.last() as DxPagingResult.Error
        assertEquals(LoadType.LOAD_MORE, error.loadType)
        assertTrue(error.hasMore)
        assertEquals(listOf(1, 2), source.dataLiveData().value)

        source.load(LoadType.LOAD_MORE)
        idle()
        // The retry asks for index 1 again instead of moving on, and this time succeeds: loaded
        // reads 0, 1, 1 and the list holds 1 to 4.
        assertEquals(listOf(0, 1, 1), source.loaded)
        assertEquals(listOf(1, 2, 3, 4), source.dataLiveData().value)
    }

    @Test
    fun pageThatEndsAfterARefreshNeitherSetsTheNextPageNorUnblocksLoadMore() {
        val source = NumberSource(mapOf(0 to listOf(1, 2), 1 to listOf(3, 4), 2 to listOf(5, 6)))
        source.resultLiveData().observeForever { }
        source.dataLiveData().observeForever { }
        idle()
        // Page 1 comes back after a refresh that has ended: the next page is still page 1.
        val page1 = CompletableDeferred<Unit>().also { source.gates[1] = it }
        source.load(LoadType.LOAD_MORE)
        idle()
        source.load(LoadType.REFRESH)
        idle()
        page1.complete(Unit)
        idle()
        source.load(LoadType.LOAD_MORE)
        idle()
        // The final LOAD_MORE asks for index 1 again rather than 2, so loaded reads 0, 1, 0, 1.
        assertEquals(listOf(0, 1, 0, 1), source.loaded)

        // Page 2 comes back while a refresh still runs: load-more waits for the refresh.
        val page2 = CompletableDeferred<Unit>().also { source.gates[2] = it }
        // Gating index 0 keeps the coming refresh running while page 2 returns.
        val refresh = CompletableDeferred<Unit>().also { source.gates[0] = it }
        source.load(LoadType.LOAD_MORE)
        idle()
        source.load(LoadType.REFRESH)
        idle()
        page2.complete(Unit)
        idle()
        source.load(LoadType.LOAD_MORE)
        refresh.complete(Unit)
        idle()
        // Only the gated 2 and the refresh's 0 were added. The LOAD_MORE issued while the refresh
        // was held started no load, and the late page 2 was not appended.
        assertEquals(listOf(0, 1, 0, 1, 2, 0), source.loaded)
        assertEquals(listOf(1, 2), source.dataLiveData().value)
    }

    @Test
    fun dataGivenBeforeTheAdapterIsShown() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = DxPagingLoadLayout<Int>(host)
        host.setContentView(layout)
        val items = listOf(1, 2)
        // Data is set once before setAdapter and once after it. The adapter ends with the two
        // items, not four, once the looper has run.
        layout.setPagingData(items)
        val adapter = ItemAdapter()
        layout.setAdapter(adapter, object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        })
        layout.setPagingData(items)
        idle()
        assertEquals(listOf(1, 2), adapter.data)
    }

    class ItemAdapter : BaseQuickAdapter<Int, BaseViewHolder>(android.R.layout.simple_list_item_1), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setText(android.R.id.text1, item.toString())
        }
    }

    @Test
    fun layoutShowsPagesAndRetryReloads() {
        // Index 0 fails on its first load, so the layout starts on the error page. Index 5 maps to
        // an empty page for the later reload.
        val source = NumberSource(mapOf(0 to listOf(1, 2), 5 to emptyList()), mutableSetOf(0))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = DxPagingLoadLayout<Int>(host)
        host.setContentView(layout)
        val adapter = ItemAdapter()
        layout.setAdapter(adapter, object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        })
        // setPagingSource links the layout to the source, while results and data reach the layout
        // only through the two observers that follow.
        layout.setPagingSource(source)
        source.resultLiveData().observeForever { layout.setPagingResult(it) }
        source.dataLiveData().observeForever { layout.setPagingData(it) }
        idle()
        assertTrue(layout.isPageShown(Page.ERROR))

        layout.getChildAt(Page.ERROR.pageIndex).performClick()
        idle()
        // The retry reloads index 0, which now succeeds, so loaded reads 0, 0 and the rows appear.
        assertEquals(listOf(0, 0), source.loaded)
        assertTrue(layout.isContentShown())
        assertEquals(listOf(1, 2), adapter.data)

        // A reload that comes back empty after rows: laid out on screen, the list shows the empty page.
        source.reloadWithParams(5)
        // This runs up to 50 rounds of 20 ms of looper time plus a 10 ms real sleep, stopping once
        // the adapter holds no rows. The sleep lets work on other threads post back.
        for (i in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // frames, and the list's background diff
            if (adapter.data.isEmpty()) break
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The empty text is read from the first child of the recycler's first child. The as? casts
        // yield null rather than throw if that shape differs, so a mismatch fails the assertion.
        assertEquals("暂无数据", ((layout.recycler.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? TextView)?.text)
    }
}
