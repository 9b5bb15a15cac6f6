/*
 * Loads meter-reading records for a task from MrRecordDbManager, either directly or through a
 * DxSimpleSource whose request can keep only unread records.
 */
package com.valvadex.dxreading.repository

import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.dxcommon.source.DxSimpleSource
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.entity.MrRecord

import kotlinx.coroutines.CoroutineScope

class MrRepository : IMrRepository {


    val TAG = javaClass.name

    override fun loadMrRecordSource(scope: CoroutineScope, params: List<*>): IDxSource<List<*>, List<MrRecord>> {
        return object : DxSimpleSource<List<*>, List<MrRecord>>(scope, params) {
            override suspend fun doDxRequest(params: List<*>): List<MrRecord> {
                // params must hold a task id at index 0 and a Boolean at index 1; fewer than two
                // entries yield an empty list rather than an error, while wrong types throw
                // ClassCastException.
                if (params.size < 2) {
                    return ArrayList<MrRecord>()
                } else {
                    val unReadedOnly: Boolean = params[1] as Boolean//是否只读取未抄表的用户
                    var mrRecords = MrRecordDbManager.getRecordList(params[0] as Int)
                    // For example, params listOf(7, true) returns only task 7's records whose
                    // recordStatus equals UN_READ, and listOf(7, false) returns all of them
                    // unchanged.
                    if (unReadedOnly) {
                        var unReadList = ArrayList<MrRecord>()
                        for (record in mrRecords) {
                            if (record.recordStatus == "UN_READ") {
                                unReadList.add(record)
                            }
                        }
                        mrRecords = unReadList
                    }
                    return mrRecords

                }
            }
        }
    }

    /**
     * Unlike the source variant, this applies no status filter and is not suspending, so the
     * database read runs on the calling thread.
     */
    override fun loadMrRecord(taskid: Int): List<MrRecord> {
        return MrRecordDbManager.getRecordList(taskid)
    }

}
