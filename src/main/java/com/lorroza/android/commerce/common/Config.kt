/*
 * Holds app-wide commerce limits for prices and tracked stock.
 */
package com.lorroza.android.commerce.common

import java.math.BigDecimal

object Config {

    const val LOW_STOCK_BOUNDARY = 5

    /*
     * The maximum amount allowed for sale and regular prices.
     */
    @JvmField
    val DEFAULT_MAX_AMOUNT = BigDecimal("999999.99")

    /**
     * The regular, sale and value maximums all refer to the same 999999.99 instance, so changing
     * DEFAULT_MAX_AMOUNT changes all three.
     */
    @JvmField
    val MAX_REGULAR_PRICE_AMOUNT = DEFAULT_MAX_AMOUNT
    @JvmField
    val MAX_SALE_PRICE_AMOUNT = MAX_REGULAR_PRICE_AMOUNT
    @JvmField
    val MAX_VALUE_AMOUNT = MAX_SALE_PRICE_AMOUNT

    const val DEFAULT_TRACKED_STOCK = 0
    const val MAX_TRACKED_STOCK = Int.MAX_VALUE
}
