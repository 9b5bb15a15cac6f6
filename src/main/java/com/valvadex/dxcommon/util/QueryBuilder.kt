/*
 * Builds a list filter string by appending key|eq|value; clauses in call order.
 */
package com.valvadex.dxcommon.util

/**
 * 列表接口的查询条件（请求体），filterBy 形如 "taskId|eq|101;"
 */
data class QueryInfo(val filterBy: String)

/**
 * 查询条件构造：QueryBuilder().isEquals("taskId", 101).Builder()
 */
class QueryBuilder {
    private val filterBy = StringBuilder()

    fun isEquals(key: String, value: Any): QueryBuilder {
        // Example: isEquals("taskId", 101).isEquals("state", 1) gives "taskId|eq|101;state|eq|1;".
        filterBy.append(key).append("|eq|").append(value).append(";")
        return this
    }

    /**
     * The buffer is not reset, so a later call includes all earlier clauses.
     */
    fun Builder(): QueryInfo = QueryInfo(filterBy.toString())
}
