package com.valvadex.dxreading.util.location

/**
 * time is device time at the callback. locationTime is the fix's own time.
 */
data class MrLocationInfo (
    var longitude :Double,//经度
    var latitude :Double,//纬度
    var address :String?,//地址
    var accuracy: Float,//可信度
    var time: Long,//时间
    var locationTime: Long,
    var aoiName: String?,
)
