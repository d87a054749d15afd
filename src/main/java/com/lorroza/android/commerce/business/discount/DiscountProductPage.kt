/*
 * Tracker product page constants naming the discounts list and discount details pages.
 */
package com.lorroza.android.commerce.business.discount

import com.lorroza.android.commerce.tracking.TrackerProductPage

internal object DiscountProductPage {
    @JvmField val DISCOUNTS_LIST = TrackerProductPage("discounts-list")
    @JvmField val DISCOUNT_DETAILS = TrackerProductPage("discount-details")
}
