/*
 * Gives product ids their own type, usually held as a bare String at runtime.
 */
package com.lorroza.android.products.model

@JvmInline
value class ProductId(val value: String)
