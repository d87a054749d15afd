package com.lorroza.android.commerce.pos.cart

/**
 * Data classes compare by value, so an item rebuilt from its ids matches the one already used as a
 * map key or held in order.
 */
sealed class CartItem {

    /**
     * Represents product with [productId] and [sku] added to cart.
     */
    data class Product(val productId: String, val sku: String) : CartItem()

    /**
     * Represents a custom sale item.
     */
    data class CustomSale(val customSaleId: String) : CartItem()
}
