/*
 * Carries a priced cart result, keeping the successful line items and applied discounts apart from
 * the separate error lists for line items and discounts.
 */
package com.lorroza.android.commerce.pos.api.cart

data class CartPricingResponse(
        val items: List<CartPricingResponseLineItem>,
        val totals: CartPricingResponseTotals,
        val appliedDiscounts: List<CartPricingResponseDiscountItem>,
        val lineItemErrors: List<CartPricingResponseLineItemError>,
        val discountErrors: List<CartPricingResponseDiscountItemError>,
        val appliedTaxLocality: String
)
