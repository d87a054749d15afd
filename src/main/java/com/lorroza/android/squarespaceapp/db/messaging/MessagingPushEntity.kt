package com.lorroza.android.squarespaceapp.db.messaging

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A messaging push kept in the cache database, keyed by its id.
 */
@Entity(tableName = MessagingPushEntity.TABLE_NAME)
data class MessagingPushEntity(@PrimaryKey val id: String) {
    companion object {
        const val TABLE_NAME = "messagingPushes"
    }
}
