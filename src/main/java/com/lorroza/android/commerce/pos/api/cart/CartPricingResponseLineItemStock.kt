/*
 * Gives the stock state of a priced line: an available count and an unlimited flag.
 */
package com.lorroza.android.commerce.pos.api.cart

data class CartPricingResponseLineItemStock(
        val availableStock: Int,
        val unlimited: Boolean
)
