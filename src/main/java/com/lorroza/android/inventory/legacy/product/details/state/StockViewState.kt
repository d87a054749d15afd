/*
 * Holds stock display data; the count may be null and error defaults to null.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class StockViewState(
  val stock: Int?,
  val error: String? = null,
  val isLowInStock: Boolean,
  val isTracked: Boolean,
  val isUnknown: Boolean
)
