/*
 * Holds shared amount ceilings and stock constants; the regular price, sale price and value
 * maximums all alias DEFAULT_MAX_AMOUNT, which is 999999.99.
 */
package com.lorroza.android.inventory.legacy.common

import java.math.BigDecimal

object Config {

    @JvmField
    val DEFAULT_MAX_AMOUNT = BigDecimal("999999.99")
    @JvmField
    val MAX_REGULAR_PRICE_AMOUNT = DEFAULT_MAX_AMOUNT
    @JvmField
    val MAX_SALE_PRICE_AMOUNT = MAX_REGULAR_PRICE_AMOUNT
    @JvmField
    val MAX_VALUE_AMOUNT = MAX_SALE_PRICE_AMOUNT

    const val LOW_STOCK_BOUNDARY = 5
    const val DEFAULT_TRACKED_STOCK = 0
    const val MAX_TRACKED_STOCK = Integer.MAX_VALUE
}
