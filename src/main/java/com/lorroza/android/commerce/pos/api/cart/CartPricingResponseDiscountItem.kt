/*
 * Describes one discount applied to the cart; its promoCode may be null.
 */
package com.lorroza.android.commerce.pos.api.cart

data class CartPricingResponseDiscountItem(
        val name: String,
        val description: String,
        val promoCode: String?
)
