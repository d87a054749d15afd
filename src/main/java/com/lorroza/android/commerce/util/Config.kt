/*
 * Shared limits for stock counts and money amounts. All four amount caps resolve to the same
 * 999999.99 through the chain of assignments.
 */
package com.lorroza.android.commerce.util

import java.math.BigDecimal

internal object Config {

    const val DEFAULT_TRACKED_STOCK: Int = 0
    const val MAX_TRACKED_STOCK: Int = Integer.MAX_VALUE
    const val LOW_STOCK_BOUNDARY = 5

    @JvmField
    val DEFAULT_MAX_AMOUNT: BigDecimal = BigDecimal("999999.99")
    @JvmField
    val MAX_REGULAR_PRICE_AMOUNT: BigDecimal = DEFAULT_MAX_AMOUNT
    @JvmField
    val MAX_SALE_PRICE_AMOUNT: BigDecimal = MAX_REGULAR_PRICE_AMOUNT
    @JvmField
    val MAX_VALUE_AMOUNT: BigDecimal = MAX_SALE_PRICE_AMOUNT
}
