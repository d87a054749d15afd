/*
 * Aggregate conversion metrics, kept separately for buttons and for forms.
 */
package com.lorroza.android.analytics.model.conversions

data class ConversionTotals(
  val buttonTotals: ConversionMetricValues,
  val formTotals: ConversionMetricValues
)
