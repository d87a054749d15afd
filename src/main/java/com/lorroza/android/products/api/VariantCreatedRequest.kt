/*
 * Holds a new product variant's fields, each defaulted so callers override only what they need.
 */
package com.lorroza.android.products.api

/**
 * Each construction without an sku draws a fresh "SQ" plus a random seven-digit number, so
 * default-built instances rarely compare equal.
 */
data class VariantCreatedRequest(
    val shippingSize: VariantCreatedRequestShippingSize = VariantCreatedRequestShippingSize(),
    val onSale: Boolean = false,
    val shippingWeight: VariantCreatedRequestShippingWeight = VariantCreatedRequestShippingWeight(),
    val stock: StockUpdateRequest = StockUpdateRequest(0, true),
    val unlimited: Boolean = true,
    val sku: String = "SQ${(1000000..9999999).random()}",
    val quantityInStock: Int = 0,
    val optionValues: List<String> = emptyList(),
    val price: VariantCreatedRequestMoney = VariantCreatedRequestMoney(),
    val salePrice: VariantCreatedRequestMoney = VariantCreatedRequestMoney(),
    val attributes: List<String> = emptyList()
)
