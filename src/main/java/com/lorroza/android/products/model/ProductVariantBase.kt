package com.lorroza.android.products.model

import java.io.Serializable

/**
 * Extends Serializable, so implementing variants must hold only serializable state.
 */
interface ProductVariantBase: Serializable {
    /**
     * Identifies this variant within a [ProductWithVariants]
     */
    val id: String
    /**
     * Identifies the [ProductWithVariants] this variant belongs to.
     */
    val productId: String
    /**
     * A SKU identifier for this variant.
     */
    val sku: String
}
