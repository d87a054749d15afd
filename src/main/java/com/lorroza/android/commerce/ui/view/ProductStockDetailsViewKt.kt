/*
 * Colour resource for the stock count text when the state flags low stock.
 */
@file:JvmName("ProductStockDetailsViewKt")

package com.lorroza.android.commerce.ui.view

import com.lorroza.android.commerce.R

internal const val LOW_STOCK_COLOR = R.color.red
