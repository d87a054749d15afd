package com.lorroza.android.products.model

import com.lorroza.android.money.Money

/**
 * A [ServiceProduct] variant
 */
data class ServiceProductVariant(
    override val id: String,
    override val productId: String,
    override val sku: String,
    override val stock: ProductStock,
    override val attributes: Map<String, String>,
    override val price: Money,
    override val salePrice: Money,
    override val isOnSale: Boolean
) : ProductVariant(), SupportsRegularPricing, SupportsSalePricing, SupportsStock, SupportsVariantAttributes
