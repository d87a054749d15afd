/*
 * Stores a time period as its string value and restores it through TimePeriodEntity.fromValue when
 * Room reads it.
 */
package com.lorroza.android.products.typeconverter

import androidx.room.TypeConverter
import com.lorroza.android.products.entity.TimePeriodEntity

class TimePeriodConverter {

  @TypeConverter
  fun fromTimePeriod(timePeriod: TimePeriodEntity) = timePeriod.value

  @TypeConverter
  fun toTimePeriod(value: String) = TimePeriodEntity.fromValue(value)
}
