/*
 * Room access to tb_mr_record, grouped by task: records are inserted with replace-on-conflict,
 * listed by status band, have their status updated one at a time by db_id, and are counted per
 * task. Status is stored as text and compared as strings.
 */
package com.valvadex.dxreading.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.db.view.MrStatistics

@Dao
interface MrRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMrRecord(record: MrRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(records: List<MrRecord>)

    @Query("SELECT * FROM tb_mr_record where task_id=:taskId")
    fun getRecordList(taskId:Int):List<MrRecord>

    /**
     * Statuses below '5' form the unread band. For single-character values, text order matches
     * numeric order, so '4' is included and '5' is not.
     */
    @Query("SELECT * FROM tb_mr_record where task_id=:taskId and record_status < '5'")
    fun getNoReadRecordList(taskId:Int):List<MrRecord>

    /**
     * '5', '6' and '7' form the band that needs upload; the statistics queries count this same
     * band as complete.
     */
    @Query("SELECT * FROM tb_mr_record where task_id=:taskId and record_status > '4' and record_status < '8'")
    fun getNeedUploadRecordList(taskId:Int):List<MrRecord>

    @Query("update tb_mr_record set record_status = :status where db_id = :recordId")
    fun updateRecordStatus(recordId:Int,status:String)

    /**
     * Each comparison yields 1 or 0 in SQLite, so the sum counts complete rows. For example,
     * statuses '3', '5' and '7' in one task give total_count 3 and complete_count 2.
     */
    @Query("SELECT task_id,count(*) as total_count,sum(record_status>'4' and record_status<'8') as complete_count from tb_mr_record group by task_id")
    fun getTaskMrStatistics():List<MrStatistics>


    /**
     * A task with no records makes the grouped query return no row, and so null.
     */
    @Query("SELECT task_id,count(*) as total_count,sum(record_status>'4' and record_status<'8') as complete_count from tb_mr_record where task_id = :taskId group by task_id")
    fun getTaskMrStatistics(taskId:Int):MrStatistics?
}
