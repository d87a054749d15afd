package com.lorroza.android.commerce.pos.settings.square

import androidx.room.Entity

/**
 * The Square location fields that are used by POS.
 */
@Entity(tableName = SquareSettingsDao.LOCATIONS, primaryKeys = ["id"])
data class SquareLocationEntity(
    val websiteId: String,
    val name: String,
    val id: String,
    val status: LocationStatusEntity,
    val type: LocationTypeEntity,
    val merchantId: String,
    val currency: String,
    val creditCardProcessingEnabled: Boolean,
)
