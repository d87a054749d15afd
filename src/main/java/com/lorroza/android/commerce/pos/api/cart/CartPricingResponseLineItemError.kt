/*
 * Reports an error on one line item with a code and message, plus that line's product, SKU and
 * quantity.
 */
package com.lorroza.android.commerce.pos.api.cart

data class CartPricingResponseLineItemError(
        val errorCode: String,
        val errorMessage: String,
        val productId: String,
        val quantity: Int,
        val sku: String
)
