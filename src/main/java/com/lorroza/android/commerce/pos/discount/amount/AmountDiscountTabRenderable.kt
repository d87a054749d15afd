/*
 * Amount tab view state; its lateinit onInputChanged must be assigned before any edit.
 */
package com.lorroza.android.commerce.pos.discount.amount

import com.lorroza.android.money.Money

import java.math.BigDecimal

data class AmountDiscountTabRenderable(
  val input: Money?,
  val zero: Money,
  val max: BigDecimal
) {
  lateinit var onInputChanged: (Money?) -> Unit
}
