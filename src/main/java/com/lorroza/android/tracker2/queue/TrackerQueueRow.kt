/*
 * Room entity for one queued event in tracker_queue, holding the payload text and the failure
 * count.
 */
package com.lorroza.android.tracker2.queue

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "tracker_queue")
data class TrackerQueueRow(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "event") val eventPayload: String,
    @ColumnInfo(name = "error_count") val errorCount: Long = 0,
    @ColumnInfo(name = "create_date") val createDate: Long = Date().time
)
