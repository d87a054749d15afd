/*
 * Converts between the generic discount input, the existing-discount tab state and the row models
 * the tab renders. A generic input is narrowed to an existing discount, or to an input holding
 * null if it holds another kind. A null discount maps to Invalid and Invalid maps back to null.
 * Each row is checked when it equals the current selection, and its toggle reports that discount
 * or null to the caller.
 */
package com.lorroza.android.commerce.pos.discount.existing

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.supplementary.PercentFormatter
import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.commerce.pos.discount.DiscountInput
import com.lorroza.android.commerce.pos.discount.discountOrNull
import com.lorroza.android.commerce.pos.discount.toInput
import com.lorroza.android.money.MoneyNewFormatter
import javax.inject.Inject

internal class ExistingDiscountTabConverter @Inject constructor(
  private val moneyNewFormatter: MoneyNewFormatter,
  private val percentFormatter: PercentFormatter,
  private val stringResolver: StringResolver
) {
  fun convertToDiscountInput(
    input: DiscountInput<Discount>
  ): DiscountInput<Discount.Existing> {
    val discount = input.discountOrNull()
    // The as? cast gives null for any other Discount kind, so toInput then receives null.
    return (discount as? Discount.Existing).toInput()
  }

  fun convertToTabInput(input: Discount.Existing?): ExistingDiscountTabInput {
    return when {
      input == null -> ExistingDiscountTabInput.Invalid
      else -> ExistingDiscountTabInput.Valid(input)
    }
  }

  fun convertToDiscountInput(
    input: ExistingDiscountTabInput
  ): DiscountInput<Discount.Existing> {
    val discount = when (input) {
      is ExistingDiscountTabInput.Valid -> input.discount
      is ExistingDiscountTabInput.Invalid -> null
    }
    return discount.toInput()
  }

  fun convertToRenderable(
    existingDiscounts: List<Discount.Existing>,
    input: DiscountInput<Discount.Existing>,
    onInputChanged: (Discount.Existing?) -> Unit
  ): ExistingDiscountTabRenderable {
    // Rows are matched by equality, so a null selection leaves every row unchecked.
    val currentSelectedDiscount = input.discountOrNull()
    val itemRenderables = existingDiscounts.map { discount ->
      convertToItemRenderable(
        discount = discount,
        isChecked = currentSelectedDiscount == discount
      ) { isChecked ->
        val newSelectedDiscount = discount.takeIf { isChecked }

        // Checking a row reports its discount, and unchecking it reports null, which clears the
        // selection.
        onInputChanged(newSelectedDiscount)
      }
    }
    return ExistingDiscountTabRenderable(itemRenderables)
  }

  fun convertToItemRenderable(
    discount: Discount.Existing,
    isChecked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
  ): ExistingDiscountRenderable {
    // The promo code serves as the row id.
    val id = discount.promoCode
    // This is a when expression with no else, so adding an Existing subtype needs a branch here.
    val title = when (discount) {
      is Discount.Existing.Amount -> moneyNewFormatter.format(money = discount.amount)
      is Discount.Existing.Percent -> percentFormatter.format(discount.percent)
    }
    val subtitle = stringResolver.getString(
      R.string.discount_tab_existing_discount_subtitle,
      discount.name, discount.description
    )
    // The callback is set after construction because it is not a constructor property.
    return ExistingDiscountRenderable(
      id = id,
      title = title,
      subtitle = subtitle,
      isChecked = isChecked
    ).apply { this.onCheckedChanged = { onCheckedChanged(it) } }
  }
}
