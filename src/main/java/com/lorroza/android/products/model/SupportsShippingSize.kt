/*
 * Marks a model that carries a non-null ProductSize value.
 */
package com.lorroza.android.products.model

interface SupportsShippingSize {
    val productSize: ProductSize
}
