/*
 * Carries a variant's price, which may be null, together with its isOnSale flag.
 */
package com.lorroza.android.commerce.product.variants

import com.lorroza.android.money.Money

data class VariantItemPriceViewState(
        val price: Money?,
        val isOnSale: Boolean)
