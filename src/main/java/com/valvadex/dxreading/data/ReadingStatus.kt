/*
 * Lists three reading statuses, each with a KEY code and a Chinese label.
 */
package com.valvadex.dxreading.data

enum class ReadingStatus(var KEY:String,var VALUE:String) {

    STATUS_NORMAL(KEY = "NORMAL",VALUE = "正常"),

    STATUS_ABNORMAL(KEY = "ABNORMAL",VALUE = "异常"),

    STATUS_OTHER(KEY = "OTHER",VALUE = "其他")
}
