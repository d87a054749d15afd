/*
 * Exposes a non-null ProductStock value, implemented by ServiceProductVariant.
 */
package com.lorroza.android.products.model

interface SupportsStock {
    val stock: ProductStock
}
