/*
 * Content-type values for order tracking, one for each ChannelType mapped in OrderEventTracking.
 */
package com.lorroza.android.commerce.business.order

import com.lorroza.android.commerce.tracking.TrackerContentType

object OrdersContentType {
    @JvmField val ONLINE = TrackerContentType("online")
    @JvmField val POINT_OF_SALE = TrackerContentType("point-of-sale")
    @JvmField val THIRD_PARTY = TrackerContentType("third-party")
}
