/*
 * A button's conversion metrics alongside its path, text, clickthrough target and overlay flag.
 */
package com.lorroza.android.analytics.model.conversions

data class Button(
  val id: String,
  val metrics: ConversionMetricValues,
  val path: String,
  val buttonText: String,
  val clickthroughUrl: String,
  val isOverlay: Boolean
)
