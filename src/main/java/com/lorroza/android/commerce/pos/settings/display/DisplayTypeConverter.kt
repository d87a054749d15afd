/*
 * Lets Room store DisplayTypeEntity as its dbValue string and read it back.
 */
package com.lorroza.android.commerce.pos.settings.display

import androidx.room.TypeConverter

class DisplayTypeConverter {

    @TypeConverter
    fun fromDisplayType(displayType: DisplayTypeEntity): String {
        return displayType.dbValue
    }

    @TypeConverter
    fun toDisplayType(value: String): DisplayTypeEntity {
        // Matching is exact, so "grid" gives GRID, but "Grid" or any unknown text throws.
        return DisplayTypeEntity.values().find { it.dbValue == value
        } ?: throw IllegalArgumentException("Invalid value for DisplayTypeEntity: $value")
    }

}
