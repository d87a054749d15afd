/*
 * Wraps a list of option states; two instances are equal when they hold equal options in the same
 * order.
 */
package com.lorroza.android.commerce.product.variants

data class VariantNameViewState(
        val variantOptions: List<VariantNameOptionViewState>)
