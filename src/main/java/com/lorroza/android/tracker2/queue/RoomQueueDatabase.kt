package com.lorroza.android.tracker2.queue

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Holds the queue of tracking events until they are sent.
 */
@Database(entities = [TrackerQueueRow::class], version = 1, exportSchema = false)
abstract class RoomQueueDatabase : RoomDatabase() {
    abstract fun getQueueDao(): EventQueueDao
}
