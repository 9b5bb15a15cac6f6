/*
 * A serializable meter-reading record that holds the previous and current readings together with
 * customer, meter and location details, plus helpers that format these for display. The
 * current-reading fields, coordinates and record status are mutable, so one object can be filled
 * in as a reading is taken. Display helpers substitute placeholders for missing values, and
 * reading-status text is looked up in the ReadingStatus enum by key.
 */
package com.valvadex.dxreading.db.entity

import com.valvadex.dxcommon.util.TextUtil
import com.valvadex.dxcommon.view.getContext
import com.valvadex.dxreading.R
import com.valvadex.dxreading.data.ReadingStatus
import java.io.Serializable

data class MrRecord(
    val id: Int?,
    val areaNo: String?,
    val attachment: String?,
    val bookNo: String?,
    val bookPageNo: String?,
    val changeQuantity: Int?,
    val changeRate: Int?,
    val changeStatus: String?,
    val isPhoto: Boolean?,
    val lastCalculateNum: Int?,
    val lastCalculateQuantity: Int?,
    val lastEstimateQuantity: Int?,
    val lastQuantity: Int?,
    val lastReadingNum: Int?,
    val lastReadingStatus: String?,
    val lastReadingTime: Long?,
    var latitude: Double?,
    var longitude: Double?,
    val meterDiameter: Int?,
    val meterId: Int?,
    val meterMultiple: Double?,
    val meterNo: String?,
    val meterNumber: Int?,
    val readingType: String?,
    val recordFrom: String?,
    var recordStatus: String?,
    val taskId: Int?,
    val tenantId: Int?,
    var thisCalculateNum: Int?,
    var thisCalculateQuantity: Int?,
    var thisEstimateQuantity: Int?,
    var thisQuantity: Int?,
    var thisReadingNum: Int?,
    var thisReadingStatus: String?,
    var thisReadingTime: Long?,
    val waterUserAddress: String?,
    val waterUserCode: String?,
    val waterUserCustomerCode: String?,
    val waterUserCustomerId: Int?,
    val waterUserCustomerName: String?,
    val waterUserId: Int?,
    val waterUserStatus: String?,
    val customerMobile: String?,
    val customerTel: String?
) : Serializable {
    fun strCodeWithName(): String = "$waterUserCustomerCode  $waterUserCustomerName"

    /**
     * A location counts only when both coordinates are non-null and nonzero, so a stored 0.0
     * latitude or longitude means no position.
     */
    fun hasMeterLoaction() = latitude != 0.0 && latitude != null && longitude != 0.0 && longitude != null

    /**
     * A diameter of 25 gives "DN25"; null gives "-".
     */
    fun strMeterDiameter() = if (meterDiameter == null) "-" else "DN$meterDiameter"

    /**
     * Joins meter number and multiple with " | ", showing "-" for either one when it is empty.
     */
    fun strMeterRangeMultiple() =
        "${TextUtil.emptyPlaceholder(meterNumber, "-")} | ${TextUtil.emptyPlaceholder(meterMultiple, "-")}"

    fun strThisReadingStatus() = strReadingStatus(thisReadingStatus)

    fun strLastReadingStatus() = strReadingStatus(lastReadingStatus)

    /**
     * Relies on getContext() to reach the string resource; missing area, book or page values are
     * replaced by TextUtil placeholders.
     */
    fun strAreaBookPageString(): String {
        return getContext().getString(
            R.string.mr_format_site_area_book_page,
            TextUtil.emptyPlaceholder(areaNo),
            TextUtil.emptyPlaceholder(bookNo),
            TextUtil.emptyPlaceholder(bookPageNo)
        )
    }

    /**
     * Scans the enum values for a matching KEY; a null or unknown key yields an empty string.
     */
    private fun strReadingStatus(ss: String?): String {
        for (status in ReadingStatus.values()) {
            if (status.KEY == ss) return status.VALUE
        }

        return ""
    }

    /**
     * Any other status, including null, returns 0, meaning no image resource.
     */
    fun getStatusImg(): Int {
        return when(recordStatus) {
            "READ" -> R.mipmap.mr_page_ic_reading
            "UPLOADED" -> R.mipmap.mr_page_ic_uploaded
            else -> 0
        }
    }

}
