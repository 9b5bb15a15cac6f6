/*
 * Mutable data holder for one code, name and value string triple.
 */
package com.valvadex.dxcommon.data

data class WebConfig (
    var code:String,
    var name:String,
    var value:String
)
