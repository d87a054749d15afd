/*
 * Exposes a variant list together with a list of variant attribute names.
 */
package com.lorroza.android.products.model

interface SupportsVariants {
    val variants: List<ProductVariant>
    val variantAttributeNames: List<String>
}
