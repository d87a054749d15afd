/*
 * Quantity sent alongside unlimited = true when stock is untracked.
 */
@file:JvmName("StockUpdateRequestConverterKt")

package com.lorroza.android.products.api.converter

internal const val UNLIMITED_STOCK_QUANTITY = 0
