/*
 * Represents one priced cart line: its product and SKU, its quantity, its unit price and total as
 * Money, and its stock state.
 */
package com.lorroza.android.commerce.pos.api.cart

import com.lorroza.android.squarespaceapi.inventory.model.Money

data class CartPricingResponseLineItem(
        val productId: String,
        val sku: String,
        val quantity: Int,
        val unitPrice: Money,
        val itemTotal: Money,
        val stock: CartPricingResponseLineItemStock
)
