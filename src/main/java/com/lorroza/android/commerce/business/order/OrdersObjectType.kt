/*
 * Object-type values that name what a tracked event concerns, from the point-of-sale area and
 * whole order lists down to single details such as an address, email, invoice or note. Each wraps
 * the hyphenated string sent with the event.
 */
package com.lorroza.android.commerce.business.order

import com.lorroza.android.commerce.tracking.TrackerObjectType

object OrdersObjectType {

  // POINT OF SALE
  @JvmField val POINT_OF_SALE = TrackerObjectType("point-of-sale")

  // ORDER RELATED
  @JvmField val ORDER = TrackerObjectType("order")
  @JvmField val ORDERS = TrackerObjectType("orders")
  @JvmField val SCREEN = TrackerObjectType("screen")
  @JvmField val ADDRESS = TrackerObjectType("address")
  @JvmField val PHONE_NUMBER = TrackerObjectType("phone-number")
  @JvmField val EMAIL = TrackerObjectType("email")
  @JvmField val INVOICE = TrackerObjectType("invoice")
  @JvmField val ORDER_CONFIRMATION = TrackerObjectType("order-confirmation")
  @JvmField val ORDER_FULFILLMENT = TrackerObjectType("order-fulfillment")
  @JvmField val REFUND = TrackerObjectType("refund")
  @JvmField val NOTE = TrackerObjectType("note")
}
