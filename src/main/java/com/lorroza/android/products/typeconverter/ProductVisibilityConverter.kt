/*
 * Keeps visibility in one text column: fixed words for hidden and visible, and otherwise the
 * scheduled time as epoch milliseconds written in decimal.
 */
package com.lorroza.android.products.typeconverter

import androidx.room.TypeConverter
import com.lorroza.android.products.entity.ProductVisibilityEntity
import com.lorroza.android.products.entity.ProductVisibilityEntity.Hidden
import com.lorroza.android.products.entity.ProductVisibilityEntity.Scheduled
import com.lorroza.android.products.entity.ProductVisibilityEntity.Visible
import org.joda.time.DateTime

class ProductVisibilityConverter {

  companion object {
    // DB visibility values
    private const val VISIBLE_DB_VALUE = "visible"
    private const val HIDDEN_DB_VALUE = "hidden"
  }

  @TypeConverter
  fun fromVisibility(visibility: ProductVisibilityEntity): String =
      when (visibility) {
        is Hidden -> HIDDEN_DB_VALUE
        is Visible -> VISIBLE_DB_VALUE
        is Scheduled -> visibility.visibleOn.millis.toString()
      }

  @TypeConverter
  fun toVisibility(value: String): ProductVisibilityEntity =
      when(value) {
        // The fixed words are checked first, and any other string must parse as a Long: "1000"
        // becomes Scheduled at one second after the epoch, while a non-numeric value throws
        // NumberFormatException.
        HIDDEN_DB_VALUE -> Hidden
        VISIBLE_DB_VALUE -> Visible
        else -> Scheduled(DateTime(value.toLong()))
      }
}
