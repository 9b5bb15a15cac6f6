package com.valvadex.android.dxframeworkkt.data.paging

/**
 * 描述: 翻页类型
 **/
enum class LoadType {
    /**
     * Every Success, Error, Loading and PageRequest carries one of these values.
     */
    REFRESH, //刷新
    RELOAD,  //重载
    LOAD_MORE, //加载更多
}
