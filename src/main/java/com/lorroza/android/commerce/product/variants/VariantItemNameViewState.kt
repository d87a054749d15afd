/*
 * Groups a variant's option states; equality compares the whole list element by element.
 */
package com.lorroza.android.commerce.product.variants

data class VariantItemNameViewState(
        val variantOptions: List<VariantItemNameOptionViewState>)
