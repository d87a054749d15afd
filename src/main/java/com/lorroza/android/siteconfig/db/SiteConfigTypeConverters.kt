/*
 * Room converters that store a SiteConfig column as a Gson JSON string and parse it back.
 */
package com.lorroza.android.siteconfig.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lorroza.android.siteconfig.datamodel.SiteConfig

class SiteConfigTypeConverters {

  companion object {
    val gson = Gson()
  }

  @TypeConverter
  fun fromSiteLayout(siteConfig: SiteConfig): String {
    return gson.toJson(siteConfig)
  }

  @TypeConverter
  fun fromJson(json: String): SiteConfig {
    // Only JSON syntax errors are wrapped, so the failing string travels with them; other Gson
    // exceptions propagate unchanged.
    return try {
      gson.fromJson(json, SiteConfig::class.java)
    } catch (e: JsonSyntaxException) {
      // Throw an exception with the JSON string this conversion failed on
      throw SiteConfigTypeConverterException(json, e)
    }
  }
}
