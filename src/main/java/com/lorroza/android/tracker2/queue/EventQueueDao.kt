package com.lorroza.android.tracker2.queue

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface EventQueueDao {
    @Query("SELECT * FROM tracker_queue ORDER BY create_date, id")
    suspend fun getAllSorted(): List<TrackerQueueRow>

    @Insert
    suspend fun insert(row: TrackerQueueRow): Long

    @Query("SELECT * FROM tracker_queue WHERE id = :id")
    suspend fun queryById(id: Long): TrackerQueueRow

    @Query("DELETE FROM tracker_queue WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("UPDATE tracker_queue SET error_count = error_count + 1 WHERE id = :id")
    suspend fun incrementErrorById(id: Long)
}
