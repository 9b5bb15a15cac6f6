/*
 * Checks the reading rules under Robolectric. getStatusStep tells which inputs each reading status
 * requires. MrCalculateUtil.mrCalculate derives the calculated reading and two quantities from one
 * MrRecord. Every calculation case copies one base record and changes one or two fields. calc
 * reduces each result to calculated reading, quantity and calculated quantity, all three null when
 * the input is refused.
 */
package com.valvadex.dxreading

import com.valvadex.dxreading.data.getStatusStep
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.util.MrCalculateUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The input and calculation rules that saving a reading rests on. */
@RunWith(RobolectricTestRunner::class)
class MrRulesTest {
    /**
     * An unread record with status NORMAL. The assertions below fit these rules: usage counts up
     * from 1190, a reading under 1200 is refused, and 10000 lies above the accepted range.
     */
    private val base = MrRecord(1, "A01", null, "B01", "1", null, null, null, null, 1190, null, null, null, 1200, null, null,
        null, null, null, 5001, null, null, 9999, null, null, "UN_READ", 101, null, null, null, null, null, null, "NORMAL",
        null, null, null, null, null, null, null, null, null, null)

    /**
     * Returns the three derived values in a fixed order, so each case compares with one list.
     */
    private fun calc(r: MrRecord) = MrCalculateUtil.mrCalculate(r).let { listOf(it.thisCalculateNum, it.thisQuantity, it.thisCalculateQuantity) }

    @Test
    fun eachStatusAsksForItsInputs() {
        val normal = getStatusStep("NORMAL").requiredInput.single()
        assertEquals(listOf("指度", true, false, true), listOf(normal.stepName, normal.readNumIsRequired, normal.estNumIsRequired, normal.isGreaterThanLast))
        val abnormal = getStatusStep("ABNORMAL").requiredInput.single()
        assertEquals(listOf("核量", false, true, true), listOf(abnormal.stepName, abnormal.readNumIsRequired, abnormal.estNumIsRequired, abnormal.isGreaterThanZero))
        assertEquals(listOf("指度", "核量"), getStatusStep("OTHER").requiredInput.map { it.stepName })
        // Under OTHER both inputs must be above zero, and neither is checked against the last
        // reading.
        assertEquals(true, getStatusStep("OTHER").requiredInput.all { it.isGreaterThanZero && !it.isGreaterThanLast })
        assertEquals(0, getStatusStep(null).requiredInput.size)
        assertEquals(0, getStatusStep("UNKNOWN").requiredInput.size)
    }

    @Test
    fun normalUsageIsReadingMinusLastCalculatedReading() {
        // A reading of 1250 gives 1250 − 1190 = 60, both as quantity and as calculated quantity.
        assertEquals(listOf(1250, 60, 60), calc(base.copy(thisReadingNum = 1250)))
        // equal to the last reading is accepted
        assertEquals(listOf(1200, 10, 10), calc(base.copy(thisReadingNum = 1200)))
        // below the last reading, above the range, or without a last reading: nothing is calculated
        assertEquals(listOf(null, null, null), calc(base.copy(thisReadingNum = 1199)))
        assertEquals(listOf(null, null, null), calc(base.copy(thisReadingNum = 10000)))
        assertEquals(listOf(null, null, null), calc(base.copy(thisReadingNum = 1250, lastReadingNum = null)))
    }

    @Test
    fun estimatedUsageAdvancesTheCalculatedReading() {
        // An estimate of 15 advances the calculated reading to 1190 + 15 = 1205. Under OTHER the
        // entered reading 3 does not change that.
        assertEquals(listOf(1205, 15, 15), calc(base.copy(thisReadingStatus = "ABNORMAL", thisEstimateQuantity = 15)))
        assertEquals(listOf(1205, 15, 15), calc(base.copy(thisReadingStatus = "OTHER", thisEstimateQuantity = 15, thisReadingNum = 3)))
        // Estimates of 0 and of 10000 both lie outside what is accepted, so nothing is derived.
        assertEquals(listOf(null, null, null), calc(base.copy(thisReadingStatus = "ABNORMAL", thisEstimateQuantity = 0)))
        assertEquals(listOf(null, null, null), calc(base.copy(thisReadingStatus = "ABNORMAL", thisEstimateQuantity = 10000)))
        // an unknown status calculates nothing
        assertEquals(listOf(null, null, null), calc(base.copy(thisReadingStatus = null, thisReadingNum = 1250)))
    }
}
