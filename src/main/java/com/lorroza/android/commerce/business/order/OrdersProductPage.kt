/*
 * Page names attached to tracking events for the order screens: the list, details, notes and
 * fulfillment pages.
 */
package com.lorroza.android.commerce.business.order

import com.lorroza.android.commerce.tracking.TrackerProductPage

object OrdersProductPage {
  @JvmField val ORDERS_LIST = TrackerProductPage("orders-list")
  @JvmField val ORDER_DETAILS = TrackerProductPage("order-details")
  @JvmField val ORDER_NOTES = TrackerProductPage("order-notes")
  @JvmField val ORDER_FULFILLMENT = TrackerProductPage("order-fulfillment")
}
