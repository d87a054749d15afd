/*
 * Carries the display values and click callback for one product row, typed as a ListItemViewModel.
 */
package com.lorroza.android.inventory.legacy.product.list

import android.text.Spannable

import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.ListItemViewModel

/**
 * As a data class, equality also compares the onClick lambda, so rows with identical text but
 * separately created callbacks are unequal.
 */
data class ProductListItemViewModel(
    val name: String,
    val imageUrl: String?,
    val unitsAndPrice: Spannable,
    val isLowStock: Boolean,
    val onClick: () -> Unit
) : ListItemViewModel
