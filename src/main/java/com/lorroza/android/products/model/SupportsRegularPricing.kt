/*
 * Exposes a non-null Money price, implemented by ServiceProductVariant alongside sale pricing.
 */
package com.lorroza.android.products.model

import com.lorroza.android.money.Money

interface SupportsRegularPricing {
    val price: Money
}
