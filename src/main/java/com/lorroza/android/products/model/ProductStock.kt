package com.lorroza.android.products.model

import java.io.Serializable

/**
 * Describes the stocked inventory of a [ProductVariant]
 */
sealed class ProductStock: Serializable {
    /**
     * No information is known about the stock state of the variant
     */
    object Unknown: ProductStock()

    /**
     * The variant is unlimited in quantity.
     */
    object Untracked : ProductStock()

    /**
     * The [count] quantity is known and limit is available for the variant.
     */
    data class Tracked(val count: Int): ProductStock()
}
