/*
 * Room entity for one entry in an order's history, keyed by a generated id and tied to its order
 * by orderId. Timestamp, description and initiator are all nullable, so an entry may hold only its
 * orderId.
 */
package com.lorroza.android.commerce.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity(tableName = "order_history")
data class OrderHistoryEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                              val orderId: String,
                              val timestamp: DateTime?,
                              val description: String?,
                              val initiatedBy: String?) {

    /**
     * Leaves out the id and passes 0, so Room generates the key when the row is inserted.
     */
    constructor(orderId: String,
                timestamp: DateTime?,
                description: String?,
                initiatedBy: String?) : this(id = 0,
            orderId = orderId,
            timestamp = timestamp,
            description = description,
            initiatedBy = initiatedBy)
}
