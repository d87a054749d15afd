/*
 * Holds product area values as TrackerProductArea objects built from lowercase hyphenated strings.
 */
package com.lorroza.android.commerce.tracking

/**
 * Product area values used for tracking.
 */
object ProductArea {
  val POS = TrackerProductArea("pos")
  @JvmField val ORDERS = TrackerProductArea("orders")
  @JvmField val CUSTOMERS = TrackerProductArea("customers")
  @JvmField val DISCOUNTS = TrackerProductArea("discounts")
  @JvmField val INVENTORY = TrackerProductArea("inventory")
  @JvmField val COMMERCE_APP_SETTINGS = TrackerProductArea("commerce-app-settings")
  @JvmField val GIFT_CARD = TrackerProductArea("gift-card")
}
