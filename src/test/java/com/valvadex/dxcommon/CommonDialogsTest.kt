/*
 * Exercises two dialog widgets over one AppCompatActivity built per test instance. checkList opens
 * AxDialog on three rows, clicks rows by adapter position through its RecyclerView, presses
 * confirm and returns the names the listener received. The three check-list tests differ only in
 * mode and tap order. The wheel test opens two AXListSheetDialogs in turn, sharing one listener
 * that records the confirmed index.
 */
package com.valvadex.dxcommon

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.valvadex.dxcommon.widget.AXListSheetDialog
import com.valvadex.dxcommon.widget.AxDialog
import com.valvadex.dxcommon.widget.DialogItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valvadex.dxcommon.view.DxApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The check-list dialog (AxDialog) and the wheel sheet (AXListSheetDialog). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DxApplication::class)
class CommonDialogsTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own activity.
     */
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs pending main-looper work so the dialog lays out its rows before they are looked up.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the dialog over a, b, c, taps the given rows, confirms; returns what the listener got. */
    private fun checkList(multi: Boolean, vararg taps: Int): List<String> {
        var confirmed: List<DialogItem>? = null
        val items = arrayListOf(DialogItem("a", 1), DialogItem("b", 2), DialogItem("c", 3))
        AxDialog(activity).setTitle("t").setMulCheck(multi).setDialogItems(items)
            .setOnAxDialogLisenter(object : AxDialog.OnConfirmClickListener {
                override fun confirmListener(item: List<DialogItem>) {
                    confirmed = item
                }
            }).show()
        idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val list = root.findViewById<RecyclerView>(R.id.rvIitem)
        taps.forEach {
            // findViewHolderForAdapterPosition returns a holder only for rows already laid out;
            // with three rows all are bound after the idle above.
            list.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            idle()
        }
        root.findViewById<android.view.View>(R.id.confirmButton).performClick()
        // confirmed stays null if the listener never ran, and the !! then fails the test.
        return confirmed!!.map { it.itemName }
    }

    @Test
    fun singleCheckKeepsOnlyTheLastTappedRow() {
        assertEquals(listOf("c"), checkList(false, 0, 2))
    }

    @Test
    fun multiCheckKeepsEveryTappedRowAndASecondTapUnchecks() {
        // Taps a, b and c, then b again: the second tap on b unchecks it, leaving a and c in list
        // order.
        assertEquals(listOf("a", "c"), checkList(true, 0, 1, 2, 1))
    }

    @Test
    fun confirmWithNothingCheckedGivesAnEmptyList() {
        assertEquals(emptyList<String>(), checkList(true))
    }

    @Test
    fun wheelSheetConfirmsTheIndexOfTheChosenItemAndCancelConfirmsNothing() {
        var chosen: Int? = null
        val listener = object : AXListSheetDialog.OnConfirmClickListener {
            override fun confirmListener(itemPos: Int) {
                chosen = itemPos
            }
        }
        // The 2 given with the items is the preselected index; confirming without touching the
        // wheel returns exactly that index.
        AXListSheetDialog(activity).setTitle("状态").setItems(listOf("正常", "估抄", "表坏"), 2)
            .setOnAxDialogLisenter(listener).show()
        idle()
        // Cancel leaves chosen null. A second dialog, this time without a title, is then opened
        // for the confirm case.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.negativeTextView).performClick()
        assertNull(chosen)
        AXListSheetDialog(activity).setItems(listOf("正常", "估抄", "表坏"), 2).setOnAxDialogLisenter(listener).show()
        idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.positiveTextView).performClick()
        assertEquals(2, chosen)
    }
}
