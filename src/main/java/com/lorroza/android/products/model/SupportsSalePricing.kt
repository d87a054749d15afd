/*
 * Pairs a sale price with a flag; salePrice is non-null even when isOnSale is false.
 */
package com.lorroza.android.products.model

import com.lorroza.android.money.Money

interface SupportsSalePricing {
    val salePrice: Money
    val isOnSale: Boolean
}
