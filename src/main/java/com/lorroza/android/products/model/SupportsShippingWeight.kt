/*
 * Marks a model that carries a non-null ProductWeight value.
 */
package com.lorroza.android.products.model

interface SupportsShippingWeight {
    val productWeight: ProductWeight
}
