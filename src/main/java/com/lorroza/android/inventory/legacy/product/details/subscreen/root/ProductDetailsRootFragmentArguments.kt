package com.lorroza.android.inventory.legacy.product.details.subscreen.root

object ProductDetailsRootFragmentArguments {

    /**
     * Argument key for the product, prefixed with the fragment's name.
     */
    const val PRODUCT = "ProductDetailsRootFragment_product"
}
