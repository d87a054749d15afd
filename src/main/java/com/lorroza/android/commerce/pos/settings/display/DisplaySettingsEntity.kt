/*
 * Room row storing one website's display settings, with its own layout enum kept separate from the
 * domain type.
 */
package com.lorroza.android.commerce.pos.settings.display

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = DisplaySettingsEntity.TABLE_NAME,
    indices = [Index("websiteId", unique = true)]
)
data class DisplaySettingsEntity(
    @PrimaryKey val websiteId: String,
    val displayType: DisplayTypeEntity,
    val showSoldOutProducts: Boolean,
    val showStockCounts: Boolean
) {

    companion object {
        /**
         * Also used in the DAO's SQL queries.
         */
        const val TABLE_NAME = "pos_display_settings"
    }
}
