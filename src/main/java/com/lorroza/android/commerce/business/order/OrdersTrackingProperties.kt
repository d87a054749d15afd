/*
 * Holds the identifier and content type that toOrderTrackerViewModel derives from an order's
 * status and channel.
 */
package com.lorroza.android.commerce.business.order

import com.lorroza.android.commerce.tracking.TrackerContentType
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier

data class OrdersTrackingProperties(
    val objectIdentifier: TrackerObjectIdentifier,
    val contentType: TrackerContentType
)
