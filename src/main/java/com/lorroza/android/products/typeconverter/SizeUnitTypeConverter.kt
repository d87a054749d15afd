/*
 * Stores a size unit as its string value and restores it through SizeUnitEntity.fromValue when the
 * column is read.
 */
package com.lorroza.android.products.typeconverter

import androidx.room.TypeConverter
import com.lorroza.android.products.entity.SizeUnitEntity

class SizeUnitTypeConverter {

  @TypeConverter
  fun fromUnit(unit: SizeUnitEntity) = unit.value

  @TypeConverter
  fun toUnit(value: String) = SizeUnitEntity.fromValue(value)
}
