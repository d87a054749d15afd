package com.lorroza.android.commerce.pos.discount

import io.reactivex.Observable

/**
 * Emits only existing discounts; discounts created in the POS are never included.
 */
interface DiscountRepository {
    /** Get a list of applicable discounts. */
    fun observeApplicableDiscounts(): Observable<List<Discount.Existing>>
}
