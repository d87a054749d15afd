package com.lorroza.android.commerce.pos.price

import com.lorroza.android.money.Money

import java.math.BigDecimal

/**
 * Uses com.lorroza.android.money.Money, not the inventory Money taken by submitOrder.
 */
data class PricedCartTotals(
    val subTotal: Money,
    val discountTotal: Money,
    val taxTotal: Money,
    val subTotalWithTax: Money,
    val grandTotal: Money,
    val effectiveTaxRate: BigDecimal
)
