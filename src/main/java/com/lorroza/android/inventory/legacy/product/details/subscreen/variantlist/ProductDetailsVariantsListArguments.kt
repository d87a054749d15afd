package com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist

/**
 * Collection of argument keys used by the variant list screen.
 */
object ProductDetailsVariantsListArguments {

    /**
     * [ProductWithVariants] holding the product to display.
     */
    const val PRODUCT = "ProductDetailsVariantListFragment_product"
}
