/*
 * DiscountComparator orders discounts by their validFrom, from earliest to latest, so sorting with
 * it puts the earliest start first.
 */
package com.lorroza.android.commerce.mvvm.discount

import com.lorroza.android.commerce.model.discount.Discount
import java.util.Comparator
import javax.inject.Inject

class DiscountComparator @Inject constructor() : Comparator<Discount> {

    override fun compare(lhs: Discount, rhs: Discount): Int {
        return when {
            // Equal start times give 0, so a stable sort keeps their input order.
            lhs.validFrom.isEqual(rhs.validFrom) -> 0
            lhs.validFrom.isBefore(rhs.validFrom) -> -1
            else -> 1
        }
    }
}
