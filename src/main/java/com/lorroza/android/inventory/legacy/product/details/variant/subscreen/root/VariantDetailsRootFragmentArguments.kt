/*
 * Holds the argument keys that also serve as the named qualifiers for the variant and owning
 * product injected into the presenter.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

internal object VariantDetailsRootFragmentArguments {
    const val VARIANT = "VariantDetailsRootFragment_variant"

    const val OWNING_PRODUCT = "VariantDetailsRootFragment_owning_product"
}
