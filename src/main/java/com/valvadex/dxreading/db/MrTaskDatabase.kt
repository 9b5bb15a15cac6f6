package com.valvadex.dxreading.db

import android.text.TextUtils
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valvadex.dxcommon.view.getContext
import com.valvadex.dxreading.db.dao.MrTaskDao
import com.valvadex.dxreading.db.entity.MrTask
import java.io.File

const val MR_TASK_DB_NAME = "meterReadingTask.db"

@Database(entities = [MrTask::class], version = 1, exportSchema = false)
abstract class MrTaskDatabase : RoomDatabase() {

    abstract fun mrTaskDao(): MrTaskDao

    private val ROOM_PASSWORD = "<ROOM_PASSWORD>"

    companion object {
        /**
         * Path INSTANCE was opened on. It is set together with INSTANCE under the lock.
         */
        private var dbFile: File? = null

        @Volatile
        private var INSTANCE: MrTaskDatabase? = null

        @JvmStatic
        fun createInstance(file: File): MrTaskDatabase {
            // Reuse the cached instance only if it was opened on the same file
            val instance = INSTANCE
            // Lock-free fast path. A different path replaces the cached instance rather than
            // keeping both.
            if (instance != null && TextUtils.equals(file.absolutePath, dbFile?.absolutePath)) {
                return instance
            }

            // Inside the lock the cache is checked again, so callers that raced here for one file share
            // one instance; an instance on another file is closed when it is replaced.
            synchronized(this) {
                val cached = INSTANCE
                if (cached != null && TextUtils.equals(file.absolutePath, dbFile?.absolutePath)) {
                    return cached
                }
                val database = Room.databaseBuilder(getContext(), MrTaskDatabase::class.java, file.path)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                cached?.close()
                INSTANCE = database
                dbFile = file
                return database
            }

        }
    }
}
