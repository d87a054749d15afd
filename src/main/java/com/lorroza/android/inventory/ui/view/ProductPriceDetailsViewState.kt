/*
 * Everything ProductPriceDetailsView renders; the view changes it only through copy, one field per
 * input event.
 */
package com.lorroza.android.inventory.ui.view

import com.lorroza.android.money.Money

data class ProductPriceDetailsViewState(
        val zeroMoney: Money,
        val regularPrice: Money?,
        val regularPriceError: String? = null,
        val salePrice: Money?,
        val salePriceError: String? = null,
        val isOnSale: Boolean
)
