/*
 * Mutable pair of a category name and selection flag, both reassignable in place.
 */
package com.lorroza.android.commerce.ui.viewmodel.inventory

data class ProductCategoryViewModel(
        var name: String,
        var isSelected: Boolean
)
