/*
 * Stores a product type as its string value and rebuilds it through ProductTypeEntity.fromValue
 * when Room reads the column.
 */
package com.lorroza.android.products.typeconverter

import androidx.room.TypeConverter
import com.lorroza.android.products.entity.ProductTypeEntity

class ProductTypeConverter {

  @TypeConverter
  fun fromProductType(productType: ProductTypeEntity) = productType.value

  @TypeConverter
  fun toProductType(value: String) = ProductTypeEntity.fromValue(value)
}
