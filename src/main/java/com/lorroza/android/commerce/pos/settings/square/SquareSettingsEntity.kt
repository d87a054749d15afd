/*
 * Room row holding Square connection state and email, one per website.
 */
package com.lorroza.android.commerce.pos.settings.square

import androidx.room.Entity

@Entity(tableName = "SQUARE_SETTINGS",
        primaryKeys = ["websiteId"])
data class SquareSettingsEntity(
    val websiteId: String,
    val isConnected: Boolean,
    val email: String?
)
