/*
 * Packs stock into one nullable integer column: a tracked count is stored as itself, untracked
 * stock as -1, and null as null.
 */
package com.lorroza.android.products.typeconverter

import androidx.room.TypeConverter
import com.lorroza.android.products.entity.ProductStockEntity
import com.lorroza.android.products.entity.ProductStockEntity.Tracked
import com.lorroza.android.products.entity.ProductStockEntity.Untracked

class ProductStockConverter {

  companion object {
    // We use -1 to indicate untracked stock in the database
    private const val UNTRACKED_COUNT = -1
  }

  @TypeConverter
  fun fromStock(stock: ProductStockEntity?): Int? = when (stock) {
    is Untracked -> UNTRACKED_COUNT
    is Tracked -> stock.count
    else -> null
  }

  @TypeConverter
  fun toStock(value: Int?): ProductStockEntity? = when (value) {
    null -> null
    // Only -1 decodes to Untracked; every other integer, 0 included, becomes a Tracked count, so 5
    // reads back as Tracked(5).
    UNTRACKED_COUNT -> Untracked
    else -> Tracked(value)
  }
}
