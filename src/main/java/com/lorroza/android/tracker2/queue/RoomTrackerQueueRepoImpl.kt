/*
 * Persists queued event rows through EventQueueDao and exposes read, insert, delete and failure
 * counting. error reads the row first, then either deletes it or increments its count.
 */
package com.lorroza.android.tracker2.queue

class RoomTrackerQueueRepoImpl(private val queueDao: EventQueueDao) : TrackerQueueRepo {

    override suspend fun getAll(): List<TrackerQueueRow> = queueDao.getAllSorted()

    override suspend fun insert(row: TrackerQueueRow): Long = queueDao.insert(row)

    override suspend fun remove(id: Long) {
        queueDao.deleteById(id = id)
    }

    // Rows that would reach MAX_ERROR_CNT failures are dropped instead of being retried again.
    override suspend fun error(id: Long) {
        queueDao.queryById(id = id).let {
            // With errorCount 4 the check sees 5 and deletes the row; with 3 it sees 4 and
            // increments.
            if (it.copy(errorCount = it.errorCount + 1).errorCount >= MAX_ERROR_CNT) {
                queueDao.deleteById(id = id)
            } else {
                queueDao.incrementErrorById(id = id)
            }
        }
    }

    companion object {
        const val MAX_ERROR_CNT = 5
    }
}
