/*
 * Pairs a Discount with a Boolean error flag, both compared by data class equality.
 */
package com.lorroza.android.commerce.pos.price

import com.lorroza.android.commerce.pos.discount.Discount

data class PricedDiscount(
        val discount: Discount,
        val isError: Boolean)
