/*
 * Stores a Joda DateTime as epoch milliseconds; the time zone is dropped, so values read back use
 * the default zone.
 */
package com.lorroza.android.products.typeconverter

import androidx.room.TypeConverter
import org.joda.time.DateTime

class DateTimeConverter {

  @TypeConverter
  fun fromDateTime(dateTime: DateTime?): Long? =
      dateTime?.millis

  @TypeConverter
  fun toDateTime(millis: Long?): DateTime? =
      millis?.let { DateTime(millis) }
}
