package com.lorroza.android.siteconfig.db

/**
 * Generated when a SiteConfig fails to serialize or deserialize into a JSON string.
 *
 * @param json The stored JSON string the exception occurred on
 * @param error The root error
 */
data class SiteConfigTypeConverterException(
  val json: String,
  val error: Throwable
) : RuntimeException(json, error)
