/*
 * Defines the Room database that holds meter-reading records and files, and hands out one cached
 * instance per database file path. getDatabase builds an instance the first time a path is
 * requested and returns that same object afterwards, so all DAOs for one file come from one open
 * database.
 */
package com.valvadex.dxreading.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valvadex.dxcommon.view.getContext
import com.valvadex.dxreading.db.dao.MrFileDao
import com.valvadex.dxreading.db.dao.MrRecordDao
import com.valvadex.dxreading.db.entity.MrFile
import com.valvadex.dxreading.db.entity.MrRecord
import java.io.File

const val MR_DB_NAME = "meterReading.db"
const val ROOM_PASSWORD = "<ROOM_PASSWORD>"

/**
 * The version is 1 and no schema is exported. With the destructive fallback below, a version
 * change drops and recreates the tables, and the stored rows are lost.
 */
@Database(entities = [MrRecord::class, MrFile::class], version = 1, exportSchema = false)
abstract class MrRecordDatabase : RoomDatabase() {

    abstract fun mrRecordDao(): MrRecordDao
    abstract fun mrFileDao(): MrFileDao

    companion object {
        // One instance per database file, built on the first call for its path and reused after.
        private val INSTANCES = HashMap<String, MrRecordDatabase>()

        @JvmStatic
        fun getDatabase(file: File): MrRecordDatabase {
            // The lock on the companion stops two threads from each building an instance for the
            // same path.
            synchronized(this) {
                INSTANCES[file.path]?.let { return it }
                // Main-thread queries are allowed because the managers in this module call the
                // DAOs synchronously.
                val database = Room.databaseBuilder(getContext(), MrRecordDatabase::class.java, file.path)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCES[file.path] = database
                return database
            }
        }
    }
}
