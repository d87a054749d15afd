package com.lorroza.android.inventory.legacy.product.details.subscreen.visibility

/**
 * Collection of argument keys used by [ProductDetailsVisibilityFragment].
 */
object ProductDetailsVisibilityFragmentArguments {

    /**
     * [ProductVisibility] of the product.
     */
    const val VISIBILITY = "ProductDetailsVisibilityFragment_visibility"
}
