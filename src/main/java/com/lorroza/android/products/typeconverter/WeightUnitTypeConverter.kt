/*
 * Stores a weight unit as its string value and restores it through WeightUnitEntity.fromValue when
 * the column is read.
 */
package com.lorroza.android.products.typeconverter

import androidx.room.TypeConverter
import com.lorroza.android.products.entity.WeightUnitEntity

class WeightUnitTypeConverter {

  @TypeConverter
  fun fromUnit(unit: WeightUnitEntity) = unit.value

  @TypeConverter
  fun toUnit(value: String) = WeightUnitEntity.fromValue(value)
}
