/*
 * Builds an order-by string by chaining desc and asc calls, each appending key|direction; so
 * desc("a").asc("b") gives a|desc;b|asc;.
 */
package com.valvadex.dxcommon.source

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 功能： asd|desc;lkj|asc;  asd|desc;lkj|asc; 分割字符串
 */
class DxOrderByQueryBuilder {
    private val builder = StringBuilder()
    private var encoded = false
    fun desc(key:String):DxOrderByQueryBuilder{
        builder.append(key).append("|").append("desc;")
        return this
    }
    fun asc(key: String):DxOrderByQueryBuilder{
        builder.append(key).append("|").append("asc;")
        return this
    }
    /**
     * Applied only when toString runs, so its place in the chain does not matter.
     */
    fun encoded(encoded:Boolean):DxOrderByQueryBuilder{
        this.encoded = encoded
        return  this
    }
    override fun toString():String{
        var str = builder.toString()
        if(encoded){
            try {
                // URL-encodes the whole string, turning | into %7C and ; into %3B.
                str  = URLEncoder.encode(str,"utf-8")
            }catch (ex:UnsupportedEncodingException){
                str = ""

            }
        }
        return str

    }
}
