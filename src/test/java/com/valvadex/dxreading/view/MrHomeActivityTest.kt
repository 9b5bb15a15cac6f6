/*
 * Covers the module home and the screens reached from it. These are the task download and the
 * pager over tasks, pull-to-refresh replacing local books, the settings screen, the confirmation
 * and bill-out lists, and opening a task's readings. Each test starts from `openHome`, drives
 * views or menu actions, and checks the position label, stored tasks and records, the shared test
 * server, or the next started activity, launching it when its own views need checking. Refresh is
 * triggered by calling the layout's stored listener, and settings rows are clicked through their
 * nearest clickable parent.
 */
package com.valvadex.dxreading.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.MaterialToolbar
import com.valvadex.dxcommon.widget.AXListItem
import com.valvadex.dxreading.R
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.MrTaskDbManager
import com.valvadex.dxreading.manager.MrSettingManager
import com.valvadex.dxreading.view.activity.MeterReadingActivity
import com.valvadex.dxreading.view.activity.MrHomeActivity
import com.valvadex.dxreading.view.activity.MrSettingActivity
import com.valvadex.dxreading.view.activity.MrTaskBillOutActivity
import com.valvadex.dxreading.view.activity.MrTaskConfirmActivity
import com.valvadex.dxreading.widget.DxArcProgressStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The module home and the way into a task. */
@RunWith(RobolectricTestRunner::class)
class MrHomeActivityTest : MrScreenTestBase() {

    /**
     * The listener sits in a private field of SwipeRefreshLayout, so it is reached by reflection
     * and called directly instead of simulating the drag.
     */
    private fun refresh(home: MrHomeActivity) {
        // The pull-down gesture ends in the layout's refresh listener.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(home.findViewById(R.id.refreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun position(home: MrHomeActivity) = home.findViewById<TextView>(R.id.tvBookPosition).text.toString()

    @Test
    fun routeOpensHomeWhichDownloadsTasksAndRecords() {
        // After the home opens, the label shows "1/3", all three tasks are DOWNLOADED, task 101
        // has three records, and the server has stamped its download time.
        val home = openHome()
        assertEquals("1/3", position(home))
        assertEquals(listOf("DOWNLOADED", "DOWNLOADED", "DOWNLOADED"), MrTaskDbManager.getTaskList().map { it.taskStatus })
        assertEquals(3, MrRecordDbManager.getRecordList(101).size)
        assertNotNull(server.task(101)!!["taskDownloadTime"])
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvBookEmpty).visibility)
    }

    @Test
    fun pullToRefreshOffersLocalBooksForReplacement() {
        val home = openHome()
        // The local record gains a reading so that the re-download below shows the local copy
        // being overwritten.
        MrRecordDbManager.insertMrRecord(101, MrRecordDbManager.getRecordList(101)[0].apply { recordStatus = "READ"; thisReadingNum = 1300 })
        refresh(home)
        // This polls until the latest dialog is a MaterialDialog with three items. Earlier dialogs
        // or a dialog still being built do not match.
        until("replace dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.items?.size == 3 }
        val choose = latestDialog() as MaterialDialog
        assertEquals("A01区B01本", choose.items!![0].toString())
        choose.getActionButton(DialogAction.POSITIVE).performClick()
        idle()
        val confirm = latestDialog() as MaterialDialog
        // Choosing a book leads to a second, separate confirmation. Only its positive button
        // starts the download.
        assertTrue(confirm !== choose && confirm.isShowing)
        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        // Confirming restores record 1001 to UN_READ and empties its reading.
        until("book downloaded again") { MrRecordDbManager.getRecordList(101)[0].recordStatus == "UN_READ" }
        assertEquals(null, MrRecordDbManager.getRecordList(101)[0].thisReadingNum)
    }

    @Test
    fun arrowsAndSwipeBrowseTasksAndArcShowsProgress() {
        val home = openHome()
        // The left arrow on the first task wraps round to "3/3", and the right arrow wraps back to
        // "1/3".
        home.findViewById<View>(R.id.ivArrowLeft).performClick()
        idle()
        assertEquals("3/3", position(home))
        home.findViewById<View>(R.id.ivArrowRight).performClick()
        idle()
        assertEquals("1/3", position(home))
        home.findViewById<ViewPager2>(R.id.vpTask).currentItem = 1
        idle()
        assertEquals("2/3", position(home))
        home.findViewById<ViewPager2>(R.id.vpTask).currentItem = 0
        // one of three households read: a third of the arc
        MrRecordDbManager.insertMrRecord(101, MrRecordDbManager.getRecordList(101)[0].apply { recordStatus = "READ" })
        refresh(home)
        val arc = home.findViewById<DxArcProgressStackView>(R.id.apbTask)
        // The arc's first model is polled after the refresh until its progress is within 0.01 of
        // 100/3 ≈ 33.33.
        until("progress") { Math.abs(arc.models[0].progress - 100f / 3) < 0.01 }
    }

    @Test
    fun settingsStoreKeypadAndShakeChoices() {
        val home = openHome()
        // The settings menu action only starts MrSettingActivity. The test launches that activity
        // itself with the same intent.
        home.findViewById<MaterialToolbar>(R.id.mrHomeToolbar).menu.performIdentifierAction(R.id.mr_home_setting, 0)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MrSettingActivity::class.java.name, intent.component!!.className)
        val settings = launch(MrSettingActivity::class.java, intent)
        val alpha = settings.findViewById<AXListItem>(R.id.chooseAlpha)
        alpha.performClick()
        idle()
        val dialog = latestDialog()
        clickRow(dialog.window!!.decorView, "80%")
        dialog.findViewById<View>(com.valvadex.dxcommon.R.id.confirmButton).performClick()
        // The choice is stored only after the confirm button, and the row then shows it as "80%".
        assertEquals(80, MrSettingManager.SPKeyBoardAlpha)
        assertEquals("80%", alpha.findViewById<TextView>(com.dorvafen.comment_ui.R.id.tv_right_desc).text.toString())
        // One tap on the shake switch leaves shaking allowed.
        settings.findViewById<View>(R.id.smShake).performClick()
        assertTrue(MrSettingManager.SPShakeFlashLight)

        // the left hand mirrors the reading screen's keypad panel
        settings.findViewById<View>(R.id.chooseHand).performClick()
        idle()
        val hand = latestDialog()
        clickRow(hand.window!!.decorView, "左手")
        hand.findViewById<View>(com.valvadex.dxcommon.R.id.confirmButton).performClick()
        assertFalse(MrSettingManager.SPKeyBoardRightHand)
        // The reading screen opened after this change lays out its keypad panel right-to-left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, openReading(101).findViewById<View>(R.id.mrPanel).layoutDirection)
    }

    private fun clickRow(root: View, text: String) {
        // The first TextView in `allViews` order whose text equals `text` exactly is taken.
        var v: View = allViews(root).first { it is TextView && it.text.toString() == text }
        // The search climbs from that TextView to the nearest view with a click listener, which
        // may be the TextView itself. It is that view that gets clicked.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    @Test
    fun confirmationListShowsOneCardPerTask() {
        val home = openHome()
        home.findViewById<View>(R.id.cvTaskConfirm).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MrTaskConfirmActivity::class.java.name, intent.component!!.className)
        val list = launch(MrTaskConfirmActivity::class.java, intent)
        val rv = list.findViewById<RecyclerView>(R.id.rvConfrim)
        // This waits for laid-out children as well as three items, since the first card is read
        // through `getChildAt(0)`.
        until("cards") { rv.adapter!!.itemCount == 3 && rv.childCount > 0 }
        val card = rv.getChildAt(0)
        assertEquals("应抄 3", card.findViewById<TextView>(R.id.tvShouldRead).text.toString())
        assertEquals("提交", card.findViewById<TextView>(R.id.btnCommit).text.toString())
        // nothing uploaded yet: the submit button does not respond
        assertFalse(card.findViewById<View>(R.id.btnCommit).isClickable)
        // tapping the card opens the quantities, closes them, and opens them again
        val quantity = card.findViewById<View>(R.id.clQuantity)
        // Each tap is followed by 600 ms on the main looper so every open or close has run out
        // before the next tap. The three taps open, close, then open.
        repeat(3) { card.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
        assertEquals(View.VISIBLE, quantity.visibility)
        // A positive height proves the reopened panel has actually been laid out, not only made
        // visible.
        assertTrue(quantity.height > 0)
    }

    @Test
    fun billOutListShowsOneCardPerTask() {
        val home = openHome()
        home.findViewById<View>(R.id.cvTaskBillOut).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MrTaskBillOutActivity::class.java.name, intent.component!!.className)
        val list = launch(MrTaskBillOutActivity::class.java, intent)
        val rv = list.findViewById<RecyclerView>(R.id.rvBillOut)
        until("cards") { rv.adapter!!.itemCount == 3 && rv.childCount > 0 }
        // The bill-out cards label their button "出账" instead of "提交".
        assertEquals("出账", rv.getChildAt(0).findViewById<TextView>(R.id.btnCommit).text.toString())
    }

    @Test
    fun tappingATaskOpensItsReadings() {
        val home = openHome()
        val pager = home.findViewById<ViewPager2>(R.id.vpTask)
        // After moving to task index 1, the view holder at adapter position 1 of the inner
        // RecyclerView is the task tapped.
        pager.currentItem = 1
        idle()
        val rv = pager.getChildAt(0) as RecyclerView
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MeterReadingActivity::class.java.name, intent.component!!.className)
        // The reading screen is started with that task's id, 102, under "taskId".
        assertEquals(102, intent.getIntExtra("taskId", 0))
    }
}
