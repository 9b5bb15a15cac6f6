/*
 * Room entity for a file row linked to a task and a meter, and Serializable so it can be passed
 * whole. dbId stays null until Room generates it on insert. serviceId maps to remote_file_url and
 * mrDbId maps to meter_id.
 */
package com.valvadex.dxreading.db.entity

import androidx.annotation.IntDef
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "tb_mr_file")
data class MrFile(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "db_id")
    var dbId:Int?,
        @ColumnInfo(name = "url")
    var url:String,
        @ColumnInfo(name = "remote_file_url")
    var serviceId:String?,
        @ColumnInfo(name = "file_type")
    var fileType:String,
        @ColumnInfo(name = "file_name")
    var fileName:String,
    @ColumnInfo(name = "file_status")
    var mrFileStatus:Int,
    @ColumnInfo(name = "file_source")
    @MrFileSource var mrFileSource:Int,
    @ColumnInfo(name = "task_id")
    var taskId:Int?,
    @ColumnInfo(name = "meter_id")
    var mrDbId:Int?,
    @ColumnInfo(name = "is_add")
    var isAdded:Boolean):Serializable{

    companion object {
        const val TYPE_OCR_METER_READING = 0 //原来的表读数(OCR识别用)
        const val TYPE_METER_READING = 0
        const val TYPE_METER = 1 //新的表读数
        const val TYPE_NOTE_BOOK = 2 //笔记本
        const val TYPE_REPLACE_ORDER = 3//换表工单
        const val TYPE_ESTIMATE = 4
    }
    /**
     * As an IntDef kept at runtime, it lets lint check that mrFileSource holds one of the listed
     * constants, 0 through 4.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(TYPE_METER_READING,TYPE_METER,TYPE_NOTE_BOOK,TYPE_REPLACE_ORDER,TYPE_ESTIMATE)
    annotation class MrFileSource
}
