/*
 * Lists each field problem that can block saving an edited variant.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.state

enum class VariantDetailsSaveInvalidityReason {
    INVALID_REGULAR_PRICE, INVALID_SALE_PRICE, INVALID_VALUE, INVALID_STOCK_AMOUNT, INVALID_SKU
}
