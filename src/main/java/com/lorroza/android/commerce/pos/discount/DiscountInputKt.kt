/*
 * Converts between nullable discounts and DiscountInput. A non-null value maps to Valid, and null
 * maps to Invalid.
 */
@file:JvmName("DiscountInputKt")

package com.lorroza.android.commerce.pos.discount

import com.lorroza.android.commerce.pos.discount.DiscountInput.Invalid
import com.lorroza.android.commerce.pos.discount.DiscountInput.Valid

fun <D: Discount> D?.toInput(): DiscountInput<D> {
    return if (this != null) {
        Valid(this)
    } else {
        Invalid
    }
}

/**
 * Inverse of toInput: Valid yields its discount and Invalid yields null.
 */
fun <D: Discount> DiscountInput<D>.discountOrNull(): D? = when(this) {
    is Valid -> discount
    is Invalid -> null
}
