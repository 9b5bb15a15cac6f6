package com.valvadex.dxcommon.data

/**
 * The id is the String value, while parentId is an Int, so parent matching needs a conversion.
 */
data class BaseRelation(
    //是否启用
    val enabled: Boolean,
    //工号
    val jobNumber: String,
    //名称
    val label: String,
    //联系电话
    val linkPhone: String,
    //登录名
    val loginName: String,
    //id
    val value: String,
    //所属机构id
    val orgTypeId: String,
    //父节点id
    val parentId: Int,
    //路径
    val path: String
)
