/*
 * Lists the reasons a product details save can be invalid, one per checked field.
 */
package com.lorroza.android.inventory.legacy.product.details.state

enum class ProductDetailsSaveInvalidityReason {
    INVALID_NAME, INVALID_REGULAR_PRICE, INVALID_SALE_PRICE, INVALID_VALUE, INVALID_STOCK_AMOUNT, INVALID_SKU
}
