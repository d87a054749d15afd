package com.lorroza.android.inventory.legacy.product.details.variant

/**
 * Constants for starting activities from [VariantDetailsContract.View]
 */
object VariantDetailsActivityExtras {
    /**
     * The [ProductVariant] to display and potentially be saved
     */
    const val VARIANT = "VariantDetailsActivity_variant"

    /**
     * The product which owns the [ProductVariant]
     */
    const val OWNING_PRODUCT = "VariantDetailsActivity_owning_product"
}
