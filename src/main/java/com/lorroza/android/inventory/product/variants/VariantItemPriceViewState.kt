/*
 * Carries an optional Money price and a sale flag; price may be null.
 */
package com.lorroza.android.inventory.product.variants

import com.lorroza.android.money.Money

data class VariantItemPriceViewState(
        val price: Money?,
        val isOnSale: Boolean
)
