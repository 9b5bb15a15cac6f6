/*
 * Specializes DxResponse for paged payloads, so getDataOrThrow yields a nullable DxPagingData.
 */
package com.valvadex.dxcommon.source

class DxPagingResponse<out Item>(code: Int, message: String?, data: DxPagingData<Item>?) :
    DxResponse<DxPagingData<Item>?>(code, message, data) {
    override fun toString(): String {
        return "DxPagingResponse(code=$code,message=$message,data=$data)"

    }

}
