/*
 * One product line: the product id, the SKU and the quantity as an Int.
 */
package com.lorroza.android.commerce.pos.api.cart

data class CartPricingRequestLineItem(
    val productId: String,
    val sku: String,
    val quantity: Int
)
