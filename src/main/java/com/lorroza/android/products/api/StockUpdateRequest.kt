/*
 * Describes a stock change as a quantity paired with an unlimited flag, and both are required.
 */
package com.lorroza.android.products.api

data class StockUpdateRequest(val quantity: Int, val unlimited: Boolean)
