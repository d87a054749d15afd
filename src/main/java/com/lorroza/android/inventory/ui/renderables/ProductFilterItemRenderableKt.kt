@file:JvmName("ProductFilterItemRenderableKt")

package com.lorroza.android.inventory.ui.renderables

import com.lorroza.android.products.model.ProductVisibilityState

/*
 * Transforms the spinner position into its appropriate 'equivalent' on the product visibility, vice versa.
 */

internal fun ProductVisibilityState.toPosition() = when (this) {
    // Positions must follow the entry order of R.array.product_status_array, and fromPosition must
    // remain its exact inverse.
    ProductVisibilityState.VISIBLE -> 0
    ProductVisibilityState.SCHEDULED -> 1
    ProductVisibilityState.HIDDEN -> 2
}

internal fun Int.fromPosition() = when (this) {
    0 -> ProductVisibilityState.VISIBLE
    1 -> ProductVisibilityState.SCHEDULED
    2 -> ProductVisibilityState.HIDDEN
    else -> throw IllegalArgumentException(
        "Unexpected product visibility selected, position $this"
    )
}
