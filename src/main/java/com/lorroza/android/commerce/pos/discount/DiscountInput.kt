/*
 * Marks a discount input as either holding a discount or being invalid.
 */
package com.lorroza.android.commerce.pos.discount

sealed class DiscountInput<out D> {
    data class Valid<D: Discount>(val discount: D): DiscountInput<D>()
    /**
     * With the `out` variance, this single Nothing-typed object fits every DiscountInput type.
     */
    object Invalid: DiscountInput<Nothing>()
}
