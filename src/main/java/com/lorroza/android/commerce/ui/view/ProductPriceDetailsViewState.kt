/*
 * Immutable snapshot rendered by ProductPriceDetailsView; edits replace it through copy, and
 * zeroMoney sets up both money inputs.
 */
package com.lorroza.android.commerce.ui.view

import com.lorroza.android.money.Money

data class ProductPriceDetailsViewState(
        val zeroMoney: Money,
        val regularPrice: Money?,
        val regularPriceError: String? = null,
        val salePrice: Money?,
        val salePriceError: String? = null,
        val isOnSale: Boolean
)
