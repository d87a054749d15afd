/*
 * Gift card variant carrying one Money price, marked SupportsRegularPricing alongside its
 * ProductVariant base.
 */
package com.lorroza.android.products.model

import com.lorroza.android.money.Money

data class GiftCardProductVariant(
    override val id: String,
    override val productId: String,
    override val sku: String,
    override val price: Money
) : ProductVariant(),
    SupportsRegularPricing
