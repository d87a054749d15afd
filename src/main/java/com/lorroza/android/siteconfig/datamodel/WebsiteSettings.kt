/*
 * Holds a site's comment settings, country and optional store settings.
 */
package com.lorroza.android.siteconfig.datamodel

data class WebsiteSettings(
  val commentsEnabled: Boolean,
  val commentEnableByDefault: Boolean,
  val country: String,
  val storeSettings: StoreSettings? = null
)
