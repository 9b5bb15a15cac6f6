/*
 * Declares how meter-reading records are read from the local database, either as an IDxSource run
 * in a caller's scope or directly by task id.
 */
package com.valvadex.dxreading.repository

import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.dxreading.db.entity.MrRecord

import kotlinx.coroutines.CoroutineScope

interface IMrRepository {

    /**
     * 从本地数据库加载抄表记录
     */
    fun loadMrRecordSource(scope: CoroutineScope, params: List<*>): IDxSource<List<*>, List<MrRecord>>

    fun loadMrRecord(taskid: Int): List<MrRecord>
}
