package com.lorroza.android.products.model

/**
 * Describes a variant of a [ProductWithVariants]
 */
sealed class ProductVariant: ProductVariantBase
