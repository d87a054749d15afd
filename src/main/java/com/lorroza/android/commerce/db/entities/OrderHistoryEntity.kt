package com.lorroza.android.commerce.db.entities

import org.joda.time.DateTime

data class OrderHistoryEntity(val id: Long = 0,
                              val orderId: String,
                              val timestamp: DateTime?,
                              val description: String?,
                              val initiatedBy: String?) {

    /**
     * Leaves the id at 0. The timestamp, description and initiator may all be null.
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
