/*
 * Holds fixed limits for stock counts and money amounts, and every maximum amount resolves to the
 * same 999999.99 value.
 */
package com.lorroza.android.inventory.util

import java.math.BigDecimal

/**
 * Config for the Inventory module
 */
object Config {
    const val LOW_STOCK_BOUNDARY = 5
    const val MAX_TRACKED_STOCK = Int.MAX_VALUE
    const val DEFAULT_TRACKED_STOCK = 0
    @JvmField
    val DEFAULT_MAX_AMOUNT = BigDecimal("999999.99")
    /**
     * Each price and value cap chains back to DEFAULT_MAX_AMOUNT.
     */
    @JvmField
    val MAX_REGULAR_PRICE_AMOUNT = DEFAULT_MAX_AMOUNT
    @JvmField
    val MAX_SALE_PRICE_AMOUNT = MAX_REGULAR_PRICE_AMOUNT
    @JvmField
    val MAX_VALUE_AMOUNT = MAX_SALE_PRICE_AMOUNT
}
