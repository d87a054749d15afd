package com.lorroza.android.commerce.pos.settings.square

import androidx.room.Entity

/**
 * Holds the currently chosen Square payment location for a site.
 */
@Entity(tableName = SquareSettingsDao.SELECTED_LOCATION, primaryKeys = ["websiteId"])
data class SelectedLocationEntity(
    val websiteId: String,
    val locationId: String
)
