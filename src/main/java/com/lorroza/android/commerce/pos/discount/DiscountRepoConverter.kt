/*
 * Turns a discount response item into an Existing discount. It picks Amount or Percent by which of
 * the item's two value fields is set.
 */
package com.lorroza.android.commerce.pos.discount

import com.lorroza.android.commerce.pos.api.DiscountResponseItem
import com.lorroza.android.money.Money
import com.lorroza.android.money.toNewMoney
import javax.inject.Inject

class DiscountRepoConverter @Inject constructor() {

    fun convertDiscount(item: DiscountResponseItem): Discount.Existing {
        // Both local helpers copy the item's name, description and promo code, and only the value
        // field differs.
        fun toAmountDiscount(money: Money) = Discount.Existing.Amount(
            name = item.name,
            description = item.description,
            promoCode = item.promoCode,
            amount = money
        )
        fun toPercentDiscount(percentage: Int) = Discount.Existing.Percent(
            name = item.name,
            description = item.description,
            promoCode = item.promoCode,
            percent = percentage
        )
        // Exactly one of amount and percentage must be non-null. For example, amount set with
        // percentage null gives Amount via toNewMoney, while both set or both null throws
        // IllegalArgumentException.
        return when {
            item.amount != null && item.percentage == null -> toAmountDiscount(item.amount.toNewMoney())
            item.amount == null && item.percentage != null -> toPercentDiscount(item.percentage)
            else -> throw IllegalArgumentException("Unexpected item response $item")
        }
    }

}
