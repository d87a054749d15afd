package com.lorroza.android.commerce.pos.cart

/**
[LastAddedItem] is a simple sealed class used to represent the last added item to the Cart.
 */
sealed class LastAddedItem {

    data class Product(val productId: String) : LastAddedItem()

    /**
     * Custom sales carry no product id, so one shared instance suffices.
     */
    object CustomSale : LastAddedItem()
}
