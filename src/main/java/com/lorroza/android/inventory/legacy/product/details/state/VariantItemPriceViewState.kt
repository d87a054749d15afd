/*
 * Pairs a nullable Money price with an isOnSale flag for one variant.
 */
package com.lorroza.android.inventory.legacy.product.details.state

import com.lorroza.android.money.Money

data class VariantItemPriceViewState(
    val price: Money?,
    val isOnSale: Boolean
)
