/*
 * Fills in the calculated reading and water quantities of a meter-reading record in place, based
 * on its reading status. It returns the same record object it was given. A status other than the
 * three handled, or any needed value that is null or out of range, leaves those fields unchanged.
 */
package com.valvadex.dxreading.util

import com.valvadex.dxreading.db.entity.MrRecord

object MrCalculateUtil {

    fun mrCalculate(record: MrRecord): MrRecord {
        val thisReadingNum: Int? = record.thisReadingNum;//本期读数
        val lastReadingNum: Int? = record.lastReadingNum;//上期读数
        val thisEstimateQuantity = record.thisEstimateQuantity; //估抄量
        val lastCalculateNum: Int? = record.lastCalculateNum;//上次计算读数
        val meterNumber: Int? = record.meterNumber;//示数范围
        when(record.thisReadingStatus){
            "NORMAL" ->{
                if (thisReadingNum!=null && lastReadingNum!=null && lastCalculateNum!=null && meterNumber!=null) {//抄见读数不能超出示数范围
                    // A reading below the previous reading or above the range does nothing. The
                    // quantity is measured from the last calculated reading: with last calculated
                    // 120 and reading 135, the quantity is 15.
                    if (thisReadingNum>=lastReadingNum && thisReadingNum <= meterNumber) {
                        record.thisCalculateNum = thisReadingNum;
                        record.thisQuantity = thisReadingNum - lastCalculateNum;
                        record.thisCalculateQuantity = record.thisQuantity;
                    }
                }
            }
            "ABNORMAL","OTHER" ->{
                if (lastCalculateNum!=null && meterNumber!=null && thisEstimateQuantity!=null && thisEstimateQuantity > 0 && thisEstimateQuantity <= meterNumber) {
                    // The estimate stands in for a reading. With last calculated 120 and estimate
                    // 8, the calculated reading becomes 128. A zero, negative or over-range
                    // estimate changes nothing.
                    record.thisCalculateNum = lastCalculateNum+thisEstimateQuantity;
                    record.thisQuantity = thisEstimateQuantity;//本期水量
                    record.thisCalculateQuantity = thisEstimateQuantity;//计费水量
                }
            }
        }
        return record;
    }

}
