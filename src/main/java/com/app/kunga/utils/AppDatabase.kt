/*
 * Room database with the single list_items table; getDatabase returns one shared instance per
 * process and listItemDao gives its data access object.
 */
package com.app.kunga.utils

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.app.kunga.data.local.ListItemDao

@Database(entities = [ListItemEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun listItemDao(): ListItemDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * One database per process, built from the application context on first use.
         */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again inside the lock because another thread may have built the instance
                // between the first read and entering synchronized; @Volatile makes that write
                // visible to every thread.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "kunga_database"
                ).build().also { INSTANCE = it }
            }
    }
}
