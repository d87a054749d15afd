/*
 * Holds a variant's image URL for display; the URL may be null.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

data class VariantImageViewState(
        val imageUrl: String?
)
