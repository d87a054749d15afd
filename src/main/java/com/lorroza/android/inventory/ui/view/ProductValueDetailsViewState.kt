/*
 * Holds the value, its zero amount and an optional error for ProductValueDetailsView.
 */
package com.lorroza.android.inventory.ui.view

import com.lorroza.android.money.Money

data class ProductValueDetailsViewState(
  val zeroMoney: Money,
  val value: Money?,
  val valueError: String? = null
)
