package com.lorroza.android.tracker2.queue

/**
 * The queue of tracking events waiting to be sent, oldest first.
 */
interface TrackerQueueRepo {
    suspend fun getAll(): List<TrackerQueueRow>

    /**
     * Returns the id of the stored row.
     */
    suspend fun insert(row: TrackerQueueRow): Long

    suspend fun remove(id: Long)

    /**
     * Records a failed send of the row.
     */
    suspend fun error(id: Long)
}
