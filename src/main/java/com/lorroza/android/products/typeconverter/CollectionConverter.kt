/*
 * Stores string maps and string lists in Room as JSON text using one shared Gson instance, and
 * passes null through unchanged in both directions.
 */
package com.lorroza.android.products.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CollectionConverter {

  private val gson = Gson()

  @TypeConverter
  fun fromStringMap(map: Map<String, String>?): String? =
      map?.let { gson.toJson(map) }

  @TypeConverter
  fun toStringMap(value: String?): Map<String, String>? =
      value?.let {
        // The anonymous TypeToken subclass keeps the generic type, so Gson parses into a
        // Map<String, String> despite type erasure.
        val type = object : TypeToken<Map<String, String>>() {}.type
        gson.fromJson(value, type)
      }

  @TypeConverter
  fun fromStringList(list: List<String>?): String? =
      list?.let { gson.toJson(list) }

  @TypeConverter
  fun toStringList(value: String?): List<String>? =
      value?.let {
        val type = object : TypeToken<List<String>>() {}.type
        gson.fromJson(value, type)
      }
}
