/*
 * One time step of conversion data: the button and form entries recorded at localMillis.
 */
package com.lorroza.android.analytics.model.conversions

data class ConversionSeries(
  val localMillis: Long,
  val buttons: List<Button>,
  val forms: List<Form>
)
