/*
 * Lets Room store location type and status enums as their dbValue strings and turn those strings
 * back into enums when rows are read.
 */
package com.lorroza.android.commerce.pos.settings.square

import androidx.room.TypeConverter

class SquareLocationTypeConverter {

    @TypeConverter
    fun fromLocationType(locationTypeEntity: LocationTypeEntity): String = locationTypeEntity.dbValue

    /**
     * Returns the first enum whose dbValue matches; an unknown stored string throws
     * IllegalArgumentException instead of yielding null.
     */
    @TypeConverter
    fun toLocationType(value: String): LocationTypeEntity = LocationTypeEntity.values()
            .firstOrNull { it.dbValue == value }
            ?: throw IllegalArgumentException("Invalid value for LocationTypeEntity: $value")

    @TypeConverter
    fun fromLocationStatus(locationStatusEntity: LocationStatusEntity): String = locationStatusEntity.dbValue

    @TypeConverter
    fun toLocationStatus(value: String): LocationStatusEntity = LocationStatusEntity.values()
            .firstOrNull { it.dbValue == value }
            ?: throw IllegalArgumentException("Invalid value for LocationStatusEntity: $value")

}
