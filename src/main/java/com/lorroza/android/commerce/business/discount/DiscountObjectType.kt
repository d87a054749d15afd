/*
 * Tracker object type constants for discount events: a screen or a discount.
 */
package com.lorroza.android.commerce.business.discount

import com.lorroza.android.commerce.tracking.TrackerObjectType

internal object DiscountObjectType {
    @JvmField val SCREEN = TrackerObjectType("screen")
    @JvmField val DISCOUNT = TrackerObjectType("discount")
}
