/*
 * Pairs a discount error message with the discount's optional description and promo code.
 */
package com.lorroza.android.commerce.pos.api.cart

data class CartPricingResponseDiscountItemError(
        val discountDescription: String?,
        val errorMessage: String,
        val promoCode: String?
)
