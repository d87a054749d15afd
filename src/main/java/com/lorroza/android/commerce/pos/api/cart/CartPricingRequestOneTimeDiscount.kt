/*
 * Holds a one-time discount for a cart pricing request: an integer amount and its kind.
 */
package com.lorroza.android.commerce.pos.api.cart

data class CartPricingRequestOneTimeDiscount(
        val amount: Int,
        val type: CartPricingRequestOneTimeDiscountType
)
