/*
 * Holds an item's original height and width as plain Ints, with no range checks.
 */
package com.lorroza.android.asset.model

data class NumericMetadata(
    val originalHeight: Int,
    val originalWidth: Int,
)
