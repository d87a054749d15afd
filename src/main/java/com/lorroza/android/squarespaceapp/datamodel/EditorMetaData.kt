/*
 * Editor build details: locale, type, pack, URL, build number and build date.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class EditorMetaData(
  val locale: String,
  val type: String,
  val pack: String,
  val url: String,
  val buildNumber: Long,
  val buildDate: String
)
