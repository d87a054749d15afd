/*
 * Wraps the EnabledFeatures that SiteConfig exposes through its features property.
 */
package com.lorroza.android.siteconfig.datamodel

data class SiteFeatures(
  val enabledFeatures: EnabledFeatures,
)
