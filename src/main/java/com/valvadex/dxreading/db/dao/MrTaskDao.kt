/*
 * Room access to tb_mr_task: tasks are inserted with replace-on-conflict, listed oldest first by
 * create_date, fetched by id, and have their text status read or overwritten in place.
 */
package com.valvadex.dxreading.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valvadex.dxreading.db.entity.MrTask

@Dao
interface MrTaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(mrTask: MrTask)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(mrTasks: List<MrTask>)

    @Query("SELECT * FROM tb_mr_task order by create_date asc")
    fun getTaskList():List<MrTask>

    /**
     * Selects by one exact status value, whereas the record queries select by ranges.
     */
    @Query("SELECT * FROM tb_mr_task where task_status = '6' ")
    fun getUploadTaskList():List<MrTask>

    @Query("SELECT * FROM tb_mr_task where id =:taskid ")
    fun getTask(taskid:Int):MrTask

    @Query("SELECT task_status FROM tb_mr_task where id=:taskid limit 1")
    fun getTaskStatus(taskid:Int):String

    /**
     * An id that matches no row changes nothing.
     */
    @Query("update tb_mr_task set task_status = :status where id = :taskid")
    fun updateTaskStatus(taskid:Int,status:String)

}
