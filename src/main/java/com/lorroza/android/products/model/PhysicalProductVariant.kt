/*
 * Models one variant of a physical product, with its own price, sale price, stock, attribute
 * values and shipping size and weight.
 */
package com.lorroza.android.products.model

import com.lorroza.android.money.Money

/**
 * isOnSale is stored as given and is not worked out from price and salePrice.
 */
data class PhysicalProductVariant(
    override val id: String,
    override val productId: String,
    override val sku: String,
    override val stock: ProductStock,
    override val attributes: Map<String, String>,
    override val price: Money,
    override val salePrice: Money,
    override val isOnSale: Boolean,
    override val productSize: ProductSize,
    override val productWeight: ProductWeight,
) : ProductVariant(),
    SupportsRegularPricing,
    SupportsSalePricing,
    SupportsStock,
    SupportsVariantAttributes,
    SupportsShippingSize,
    SupportsShippingWeight
