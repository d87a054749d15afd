/*
 * Top-level conversions model: the totals, the time series, and the full button and form lists.
 */
package com.lorroza.android.analytics.model.conversions

import com.lorroza.android.analytics.model.DataModel

data class Conversions(
  val totals: ConversionTotals,
  val series: List<ConversionSeries>,
  val buttons: List<Button>,
  val forms: List<Form>
) : DataModel
