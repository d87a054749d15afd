/*
 * Declares the order tracker object type for gift card redemption events.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.commerce.tracking.TrackerObjectType

object GiftCardRedemptionObjectType {
    @JvmField
    val ORDER = TrackerObjectType("order")
}
