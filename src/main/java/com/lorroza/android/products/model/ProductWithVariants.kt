package com.lorroza.android.products.model

/**
 * Describes a [Product] with variants.
 */
sealed class ProductWithVariants: Product(), SupportsVariants
