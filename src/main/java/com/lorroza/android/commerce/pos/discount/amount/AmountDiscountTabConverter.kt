/*
 * Converts amount-tab data between three forms: a generic discount input, the tab's Valid/Invalid
 * state, and the renderable the fragment draws. A Money from the view becomes tab input, tab input
 * becomes a discount input, and a discount input plus a currency and a ceiling becomes a
 * renderable.
 */
package com.lorroza.android.commerce.pos.discount.amount

import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.commerce.pos.discount.DiscountInput
import com.lorroza.android.commerce.pos.discount.discountOrNull
import com.lorroza.android.commerce.pos.discount.toInput
import com.lorroza.android.money.Money

import javax.inject.Inject

class AmountDiscountTabConverter @Inject constructor() {

  fun convertToDiscountInput(
    input: DiscountInput<out Discount>
  ): DiscountInput<Discount.Ephemeral.Amount> {
    // A discount of any other subtype becomes null through the safe cast instead of throwing, so
    // it reaches toInput just as a missing discount does.
    val discount = input.discountOrNull() as? Discount.Ephemeral.Amount
    return discount.toInput()
  }

  fun convertToTabInput(input: Money?): AmountDiscountTabInput {
    return if (input == null)
      AmountDiscountTabInput.Invalid
    else
      AmountDiscountTabInput.Valid(input)
  }

  fun convertToDiscountInput(
    input: AmountDiscountTabInput
  ): DiscountInput<Discount.Ephemeral.Amount> {
    val discount = when (input) {
      is AmountDiscountTabInput.Valid -> Discount.Ephemeral.Amount(input.amount)
      is AmountDiscountTabInput.Invalid -> null
    }
    return discount.toInput()
  }

  fun convertToRenderable(
    input: DiscountInput<Discount.Ephemeral.Amount>,
    currency: String,
    max: Money,
    onInputChanged: (Money?) -> Unit
  ): AmountDiscountTabRenderable {
    val amount = input.discountOrNull()?.amount
    return AmountDiscountTabRenderable(
      input = amount,
      zero = Money.zero(currency),
      max = max.value
    ).apply {
      this.onInputChanged = { onInputChanged(it) }
    }
  }
}
