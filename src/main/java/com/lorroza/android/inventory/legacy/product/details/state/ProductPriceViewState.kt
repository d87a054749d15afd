/*
 * Keeps regular and sale prices, each nullable with an optional error that defaults to null, plus
 * a zero amount and an on-sale flag.
 */
package com.lorroza.android.inventory.legacy.product.details.state

import com.lorroza.android.money.Money

data class ProductPriceViewState(
        val zeroMoney: Money,
        val regularPrice: Money?,
        val regularPriceError: String? = null,
        val salePrice: Money?,
        val salePriceError: String? = null,
        val isOnSale: Boolean
)
