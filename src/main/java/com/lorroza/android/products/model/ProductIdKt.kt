/*
 * Exposes each Product's id as a ProductId, built anew on each read.
 */
@file:JvmName("ProductIdKt")

package com.lorroza.android.products.model

val Product.productId: ProductId
    get() = ProductId(id)
