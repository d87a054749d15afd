/*
 * Holds one server-priced cart: its item lines, totals, discounts and applied tax locality.
 */
package com.lorroza.android.commerce.pos.price

data class PricedCart(val pricedItems: List<PricedItem>,
                      val cartTotals: PricedCartTotals,
                      val discounts: List<PricedDiscount>,
                      val appliedTaxLocality: String)
