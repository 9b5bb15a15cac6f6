package com.valvadex.dxreading.db.view

/**
 * 抄表统计
 */
data class MrStatistics(
    var taskId: Int,
    var areaNo: String,
    var bookNo: String,
    var totalCount: Int,//总数
    var unReadCount: Int,//未抄数
    var readCount: Int,//已抄,包含暂不抄
    var uploadCount: Int,//已上传
    var noReadCount: Int,//暂不抄

    var lastQuantity: Int,//上次用量
    var lastCalculateQuantity: Int,//已算量户数
    var thisQuantity: Int,//本期用量
    var thisCalculateQuantity: Int//已算本期量户数
)
