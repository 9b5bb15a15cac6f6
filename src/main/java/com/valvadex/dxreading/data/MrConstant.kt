/*
 * Shared constants for meter-reading data: integer and string status codes, map keys, and
 * ready-made option lists for selection dialogs. The three reading-status option lists are built
 * from ReadingStatus, so their keys and labels follow that enum.
 */
package com.valvadex.dxreading.data

import com.valvadex.dxcommon.widget.DialogItem

/**
 * Integer data states; the value 1 is not defined here.
 */
const val DATA_NO_READ = 0  //数据状态：未抄

const val DATA_SAVED = 2   //数据状态：已保存

const val DATA_UPLOADED = 3   //数据状态：已上传

/**
 * Record state strings are separate from the integer DATA_* states above.
 */
const val RECORD_NO_READ = "NO_READ"    //抄表记录：未抄

const val RECORD_READ = "READ"    //抄表记录：已抄

const val RECORD_BILLED = "BILLED"    //抄表记录：已计费

const val RECORD_NO_BILL = "NO_BILL"    //抄表记录：不计费

const val RECORD_UN_READ = "UN_READ"    //抄表记录：不可抄

const val RECORD_UPLOADED = "UPLOADED"    //抄表记录：已上传

/**
 * Task state strings, kept apart from the record states.
 */
const val TASK_SCHEDULED = "SCHEDULED"    //抄表任务:已调度,未下发

const val TASK_EXECUTING = "EXECUTING"    //抄表任务:执行中,已下发

const val TASK_GENERATED = "GENERATED"    //抄表任务:已生成

const val TASK_DOWNLOADED = "DOWNLOADED"    //抄表任务:已下载

const val TASK_COMPLETED = "COMPLETED"    //抄表任务:已完成

/**
 * SAVE_SUCCESS and FILE_SAVE are both 0 but belong to different fields, so they must not be
 * compared with each other.
 */
const val SAVE_SUCCESS = 0    //保存状态:成功

const val SAVE_FAILED = 1    //保存状态:失败

const val FILE_SAVE = 0      //文件状态:未上传

const val FILE_UPLOADED = 1    //文件状态:已上传

/**
 * These strings equal the KEY values of ReadingStatus, so either source can be matched against the
 * other.
 */
const val STATUS_NORMAL = "NORMAL"    //抄表状态:正常

const val STATUS_ABNORMAL = "ABNORMAL"    //抄表状态:异常

const val STATUS_OTHER = "OTHER"   //抄表状态:其他

/**
 * NOREAD is 1 and READING is 2; no mode uses 0.
 */
const val READING_MODE_READING = 2    //表示正在抄表

const val READING_MODE_NOREAD = 1    //表示正在浏览

/**
 * Keys for the maps in StatusMaps; the spelling "lable" is the actual key string.
 */
const val AXDIALOG_LABLE = "lable"

const val AXDIALOG_STATUS = "status"

const val AXDIALOG_SELECT = "isSelected"

/**
 * Only the NORMAL entry has the isSelected key, so the other two maps have no value under it.
 */
val StatusMaps =arrayListOf(
        mapOf(AXDIALOG_LABLE to ReadingStatus.STATUS_NORMAL.VALUE, AXDIALOG_STATUS to ReadingStatus.STATUS_NORMAL.KEY,AXDIALOG_SELECT to "true"),
        mapOf(AXDIALOG_LABLE to ReadingStatus.STATUS_ABNORMAL.VALUE, AXDIALOG_STATUS to ReadingStatus.STATUS_ABNORMAL.KEY),
        mapOf(AXDIALOG_LABLE to ReadingStatus.STATUS_OTHER.VALUE, AXDIALOG_STATUS to ReadingStatus.STATUS_OTHER.KEY)
)

/**
 * The same three statuses as StatusMaps, in the same order, as DialogItem objects.
 */
val StatusList=arrayListOf(
        DialogItem(ReadingStatus.STATUS_NORMAL.VALUE, ReadingStatus.STATUS_NORMAL.KEY),
        DialogItem(ReadingStatus.STATUS_ABNORMAL.VALUE,ReadingStatus.STATUS_ABNORMAL.KEY),
        DialogItem(ReadingStatus.STATUS_OTHER.VALUE,  ReadingStatus.STATUS_OTHER.KEY)
)

/**
 * Eight percent options from 100 down to 30 in steps of 10, each text paired with the matching
 * Int.
 */
val AlphaList=arrayListOf(
        DialogItem("100%", 100),
        DialogItem("90%",90),
        DialogItem("80%", 80),
        DialogItem("70%", 70),
        DialogItem("60%", 60),
        DialogItem("50%", 50),
        DialogItem("40%", 40),
        DialogItem("30%", 30)
)

/**
 * Each hand text is paired with a Boolean, true for the first entry and false for the second.
 */
val HandList=arrayListOf(
        DialogItem("右手", true),
        DialogItem("左手",false)
)
val ShowList=arrayListOf(
        DialogItem("收缩", false),
        DialogItem("展开",true)
)
