/*
 * Groups a cart pricing response's money totals (subtotal, discount, tax, subtotal with tax, grand
 * total) with an effective tax rate held as a plain decimal.
 */
package com.lorroza.android.commerce.pos.api.cart

import com.lorroza.android.squarespaceapi.inventory.model.Money
import java.math.BigDecimal

/**
 * Every field is non-nullable.
 */
data class CartPricingResponseTotals(
        val subTotal: Money,
        val discountTotal: Money,
        val taxTotal: Money,
        val subTotalWithTaxTotal: Money,
        val grandTotal: Money,
        val effectiveTaxRateTotal: BigDecimal,
)
