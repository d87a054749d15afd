/*
 * Status identifiers for order tracking. The status mapping sends COMPLETED to FULFILLED and
 * CANCELLED to CANCELED.
 */
package com.lorroza.android.commerce.business.order

import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier

object OrdersObjectIdentifier {

    @JvmField val PENDING = TrackerObjectIdentifier("pending")
    @JvmField val FULFILLED = TrackerObjectIdentifier("fulfilled")
    @JvmField val CANCELED = TrackerObjectIdentifier("canceled")
}
