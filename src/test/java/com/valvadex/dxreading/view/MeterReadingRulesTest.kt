/*
 * Checks the input rules of the reading screen on task 101. These are the digit limit set by each
 * meter's range, the check against the last reading, the steps an OTHER status adds, save
 * failures, and saving on a page fling. Keys go through the panel's current step, and outcomes are
 * read from the view model's current site, the toast text, or the stored record. The database
 * tests change the month database files on disk after the screen has opened. `fling` sends a raw
 * touch sequence to the page layout.
 */
package com.valvadex.dxreading.view

import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.valvadex.dxcommon.widget.WheelView
import com.valvadex.dxreading.R
import com.valvadex.dxreading.data.READING_MODE_NOREAD
import com.valvadex.dxreading.data.READING_MODE_READING
import com.valvadex.dxreading.db.MR_DB_NAME
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.manager.MrFileManager
import com.valvadex.dxreading.view.activity.MeterReadingActivity
import com.valvadex.dxreading.widget.panel.base.MrReadingPanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules the reading screen adds: digit limits, the steps each status asks for, the fling. */
@RunWith(RobolectricTestRunner::class)
class MeterReadingRulesTest : MrScreenTestBase() {

    private fun open(prepare: () -> Unit = {}): MeterReadingActivity {
        openHome()
        prepare()
        return openReading(101)
    }

    private fun site(a: MeterReadingActivity): MrRecord = a.mrViewModel.mCurrentSiteLiveData.value!!
    /**
     * `stored` reads household `id` back from the database, not from the screen, so it shows only
     * what was actually saved.
     */
    private fun stored(id: Int) = MrRecordDbManager.getRecordList(101).first { it.id == id }
    private fun step(a: MeterReadingActivity) = a.findViewById<MrReadingPanel>(R.id.mrPanel).currentStepName

    private fun press(a: MeterReadingActivity, vararg ids: Int) {
        for (id in ids) {
            allViews(a.findViewById<MrReadingPanel>(R.id.mrPanel).currentView).last { it.id == id }.performClick()
            idle()
        }
    }

    /**
     * The sequence is one DOWN, two MOVEs and one UP, 10 ms apart at the page's vertical center,
     * all built on the same down time `t`. For 900→100 the moves land at x = 633.3 and 366.7.
     * Right-to-left goes to the next page and left-to-right to the previous one.
     */
    private fun fling(a: MeterReadingActivity, fromX: Float, toX: Float) {
        val page = a.findViewById<View>(R.id.clReadingPage)
        val t = SystemClock.uptimeMillis()
        val y = page.height / 2f
        fun ev(dt: Long, action: Int, x: Float) = MotionEvent.obtain(t, t + dt, action, x, y, 0)
        page.dispatchTouchEvent(ev(0, MotionEvent.ACTION_DOWN, fromX))
        page.dispatchTouchEvent(ev(10, MotionEvent.ACTION_MOVE, (fromX * 2 + toX) / 3))
        page.dispatchTouchEvent(ev(20, MotionEvent.ACTION_MOVE, (fromX + toX * 2) / 3))
        page.dispatchTouchEvent(ev(30, MotionEvent.ACTION_UP, toX))
        idle()
    }

    @Test
    fun digitsStopAtTheMeterRange() {
        val a = open()
        // On household 1002 the fifth digit is ignored, which leaves 1234. The clear key removes
        // only the last digit, giving 123.
        a.findViewById<ViewPager2>(R.id.vpBookPage).currentItem = 1 // 1002: range 9999
        until("second household") { site(a).id == 1002 }
        press(a, R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5)
        assertEquals(1234, site(a).thisReadingNum)
        press(a, R.id.fun_clear)
        assertEquals(123, site(a).thisReadingNum)
    }

    @Test
    fun noRangeMeansNoInput() {
        // Record 1001 is rewritten with `meterNumber = null` before the screen opens. A digit key
        // then shows a toast and changes neither the reading nor the mode.
        val a = open { MrRecordDbManager.insertMrRecord(101, stored(1001).copy(meterNumber = null)) }
        press(a, R.id.num_1)
        assertEquals("量程为空，无法计算水量", ShadowToast.getTextOfLatestToast())
        assertEquals(null, site(a).thisReadingNum)
        assertEquals(READING_MODE_NOREAD, a.mrViewModel.mReadingMode)
    }

    @Test
    fun normalReadingMayNotFallBelowTheLast() {
        val a = open()
        // 1100 is below the last reading of 1200, so the next key shows the check message and
        // nothing is written.
        press(a, R.id.num_1, R.id.num_1, R.id.num_0, R.id.num_0, R.id.fun_next) // last 1200
        assertEquals(a.getString(R.string.mr_msg_reading_num_check), ShadowToast.getTextOfLatestToast())
        assertEquals("UN_READ", stored(1001).recordStatus)
    }

    @Test
    fun aFailedSaveStaysOnTheHousehold() {
        val a = open()
        // the month database refuses writes, as a full card would
        MrFileManager().moduleRoot.walk().filter { it.name == MR_DB_NAME }.forEach {
            SQLiteDatabase.openDatabase(it.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
                db.execSQL("CREATE TRIGGER full BEFORE INSERT ON MrRecord BEGIN SELECT RAISE(ABORT, 'disk full'); END")
            }
        }
        press(a, R.id.num_1, R.id.num_3, R.id.num_0, R.id.num_0, R.id.fun_next)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存失败"))
        // After the failure the pager stays on index 0 and the mode stays READING, so the keyed
        // 1300 can be saved again.
        assertEquals(0, a.findViewById<ViewPager2>(R.id.vpBookPage).currentItem)
        assertEquals("UN_READ", site(a).recordStatus)
        assertEquals(READING_MODE_READING, a.mrViewModel.mReadingMode)
    }

    @Test
    fun onlyUnreadOnATaskWithoutRecordsSaysAllAreRead() {
        val a = open()
        // All record rows are deleted after the screen has loaded. The only-unread filter then
        // finds nothing to show and answers with a toast.
        MrFileManager().moduleRoot.walk().filter { it.name == MR_DB_NAME }.forEach {
            SQLiteDatabase.openDatabase(it.path, null, SQLiteDatabase.OPEN_READWRITE).use { db -> db.execSQL("DELETE FROM MrRecord") }
        }
        a.findViewById<View>(R.id.cbOnlyNoRead).performClick()
        assertEquals("当前区本表位均为已抄", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherStatusAsksForReadingThenEstimate() {
        val a = open()
        press(a, R.id.fun_status)
        val sheet = latestDialog()
        // Wheel index 2 maps to "OTHER". That status needs a reading first, then an estimated
        // quantity in the step "核量". Pressing next with either one missing shows its own message.
        sheet.findViewById<WheelView>(com.valvadex.dxcommon.R.id.wheelView).selectedIndex = 2
        sheet.findViewById<View>(com.valvadex.dxcommon.R.id.positiveTextView).performClick()
        idle()
        assertEquals("OTHER", site(a).thisReadingStatus)
        press(a, R.id.fun_next)
        assertEquals(a.getString(R.string.mr_msg_input_reading_num), ShadowToast.getTextOfLatestToast())
        press(a, R.id.num_5, R.id.fun_next)
        assertEquals("核量", step(a))
        // Finishing the first step does not save. The record is written READ only after the
        // estimate step.
        assertEquals("UN_READ", stored(1001).recordStatus)
        press(a, R.id.fun_next)
        assertEquals(a.getString(R.string.mr_msg_input_estimate_quantity), ShadowToast.getTextOfLatestToast())
        press(a, R.id.num_3, R.id.fun_next)
        assertEquals("READ", stored(1001).recordStatus)
        // estimate 3 on top of the last calculated 1200
        assertEquals(1203, stored(1001).thisCalculateNum)
    }

    @Test
    fun flingSavesBeforeTurningThePage() {
        val a = open()
        val pager = a.findViewById<ViewPager2>(R.id.vpBookPage)
        // Only two digits are keyed, so the fling's save is refused and the page does not turn.
        press(a, R.id.num_1, R.id.num_1) // 11 < last 1200: not saved, the page stays
        fling(a, 900f, 100f)
        assertEquals(0, pager.currentItem)
        // Two clears empty the field before 1250 is keyed, so the next fling saves and turns to
        // 1002.
        press(a, R.id.fun_clear, R.id.fun_clear, R.id.num_1, R.id.num_2, R.id.num_5, R.id.num_0)
        fling(a, 900f, 100f)
        until("next page") { pager.currentItem == 1 }
        assertEquals(1250, stored(1001).thisReadingNum)
        press(a, R.id.num_4, R.id.num_0, R.id.num_0) // 1002: 400 >= last 356
        fling(a, 100f, 900f)
        until("previous page") { pager.currentItem == 0 }
        assertEquals("READ", stored(1002).recordStatus)
    }
}
