/*
 * Holds one task record in which only id is non-null, and adds three helpers that turn its fields
 * into display text through string resources loaded from a shared context. The site counts are var
 * so they can be changed in place after the record is built; the other fields are fixed at
 * construction.
 */
package com.valvadex.dxreading.db.entity

import com.valvadex.dxcommon.view.getContext
import com.valvadex.dxreading.R

/**
 *          任务
 */
data class MrTask(
    val areaBookNo: String?,
    val areaBookNoOrder: String?,
    val areaId: Int?,
    val areaNo: String?,
    val bookId: Int?,
    val bookNo: String?,
    val createTime: Long?,
    val creator: String?,
    val creatorId: Int?,
    val id: Int,
    val lastTaskId: Int?,
    val lastTotalQuantity: Int?,
    val operator: String?,
    val operatorDescribe: String?,
    val operatorId: Int?,
    val planDate: Long?,
    val readingEndTime: Long?,
    var readingSiteNum: Int?,
    val readingStaff: String?,
    val readingStaffDepId: Int?,
    val readingStaffDepartment: String?,
    val readingStaffId: Int?,
    val readingStartTime: Long?,
    val remark: String?,
    var shouldReadingSiteNum: Int?,
    val taskCompleteTime: Long?,
    val taskCreateTime: Long?,
    val taskDownloadTime: Long?,
    val taskNo: String?,
    var taskSiteNum: Int?,
    val taskStatus: String?,
    val taskSubmitTime: Long?,
    val tenantId: Int?,
    val totalQuantity: Int?,
    var unReadingSiteNum: Int?,  //此字段是未抄表的数量
    val updateTime: Long?,



) {
    /**
     * Reads readingSiteNum when called, so an earlier update to the count is shown; a null count
     * is formatted as "null".
     */
    fun strReadString(): String =
        getContext().getString(R.string.mr_format_task_read,readingSiteNum)

    fun strShouldReadString(): String =
        getContext().getString(R.string.mr_format_task_should_read,shouldReadingSiteNum)

    /**
     * Passes areaNo first and bookNo second, so the placeholders in the resource must follow that
     * order.
     */
    fun strAreaBookString(): String =
        getContext().getString(
            R.string.mr_format_site_area_book,
            areaNo, bookNo
        )
}
