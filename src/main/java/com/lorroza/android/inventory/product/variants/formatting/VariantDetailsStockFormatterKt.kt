/*
 * Names the string resource that the stock formatter shows when stock is not tracked.
 */
@file:JvmName("VariantDetailsStockFormatterKt")

package com.lorroza.android.inventory.product.variants.formatting

import androidx.annotation.StringRes

import com.lorroza.android.inventory.R

@StringRes
internal val INFINITY_LITERAL_RES = R.string.product_details_stock_infinity_literal
