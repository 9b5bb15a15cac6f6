/*
 * Holds one record's reading, calculation, estimate, change, status and location values plus an
 * integer image list for upload; every field is nullable.
 */
package com.valvadex.dxreading.net.upload

data class MrRecordUpload(
    val changeQuantity: Int?,
    val changeRate: Int?,
    val changeStatus: String?,
    val imageList: List<Int>?,
    val latitude: Double?,
    val longitude: Double?,
    val recordId: Int?,
    val thisCalculateNum: Int?,
    val thisCalculateQuantity: Int?,
    val thisEstimateQuantity: Int?,
    val thisQuantity: Int?,
    val thisReadingNum: Int?,
    val thisReadingStatus: String?,
    val thisReadingTime: Long?
)
