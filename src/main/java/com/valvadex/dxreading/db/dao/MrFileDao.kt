/*
 * Room access to tb_mr_file: both inserts overwrite any row with the same primary key, and both
 * queries fetch one meter's files of one type, the second keeping only added rows with no remote
 * URL yet.
 */
package com.valvadex.dxreading.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valvadex.dxreading.db.entity.MrFile

@Dao
interface MrFileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFile(mrFile: MrFile)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFiles(mrFiles: List<MrFile>)


    @Query("SELECT * from tb_mr_file where meter_id = :meterId and file_type=:mrFileType")
    fun getFiles(mrFileType: Int,meterId: Int): List<MrFile>

    @Query("SELECT * from tb_mr_file where file_type=:mrFileType and meter_id = :meterId and remote_file_url is null and is_add = 1")
    fun getFileNoUploaded(mrFileType: Int,meterId: Int): List<MrFile>

}
