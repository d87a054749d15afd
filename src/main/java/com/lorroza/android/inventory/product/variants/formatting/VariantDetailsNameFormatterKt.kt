/*
 * Holds the mark that the name formatter places between option names.
 */
@file:JvmName("VariantDetailsNameFormatterKt")

package com.lorroza.android.inventory.product.variants.formatting

internal const val NAME_SEPARATOR = "・"
