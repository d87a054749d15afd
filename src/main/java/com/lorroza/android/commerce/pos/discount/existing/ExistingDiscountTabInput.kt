/*
 * Tab state: Valid wraps the chosen existing discount, and Invalid means none is selected.
 */
package com.lorroza.android.commerce.pos.discount.existing

import com.lorroza.android.commerce.pos.discount.Discount

internal sealed class ExistingDiscountTabInput {
  data class Valid(val discount: Discount.Existing) : ExistingDiscountTabInput()

  object Invalid : ExistingDiscountTabInput()
}
