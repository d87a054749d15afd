/*
 * Turns an Order into the properties attached to its tracking events: the sales channel becomes a
 * content type and the status becomes an object identifier. Both mappings are exhaustive when
 * expressions over enums, so adding a ChannelType or Status constant stops compilation until it
 * gets a mapping here.
 */
package com.lorroza.android.commerce.business.order

import com.lorroza.android.commerce.model.order.ChannelType
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.tracking.TrackerContentType
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier

fun Order.toOrderTrackerViewModel(): OrdersTrackingProperties {
    val contentType = channelType.toOrderTrackerContentType()
    return OrdersTrackingProperties(
        objectIdentifier = status.toOrderTrackerObjectIdentifier(),
        contentType = contentType
    )
}

private fun ChannelType.toOrderTrackerContentType(): TrackerContentType =
    when (this) {
        ChannelType.ONLINE -> OrdersContentType.ONLINE
        ChannelType.POS -> OrdersContentType.POINT_OF_SALE
        ChannelType.THIRD_PARTY -> OrdersContentType.THIRD_PARTY
    }

private fun Status.toOrderTrackerObjectIdentifier(): TrackerObjectIdentifier =
    when (this) {
        Status.PENDING -> OrdersObjectIdentifier.PENDING
        // A completed order is reported as fulfilled, not completed.
        Status.COMPLETED -> OrdersObjectIdentifier.FULFILLED
        Status.CANCELLED -> OrdersObjectIdentifier.CANCELED
    }
