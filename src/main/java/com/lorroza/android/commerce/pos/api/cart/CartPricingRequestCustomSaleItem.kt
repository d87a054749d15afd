/*
 * A custom-amount sale item: its price, its description, and the cart item id sent as productId.
 */
package com.lorroza.android.commerce.pos.api.cart

import com.lorroza.android.squarespaceapi.inventory.model.Money

data class CartPricingRequestCustomSaleItem(
    val amount: Money,
    val description: String,
    val productId: String
)
