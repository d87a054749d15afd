/*
 * Tab entry state: Valid holds the entered Money, and Invalid holds no amount.
 */
package com.lorroza.android.commerce.pos.discount.amount

import com.lorroza.android.money.Money

sealed class AmountDiscountTabInput {
  data class Valid(val amount: Money) : AmountDiscountTabInput()
  object Invalid : AmountDiscountTabInput()
}
