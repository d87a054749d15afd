/*
 * Product-area values whose strings are sent as the productArea field by EventTracker's view and
 * interact.
 */
package com.lorroza.android.inventory.legacy.tracking

import com.lorroza.android.commerce.tracking.TrackerProductArea

/**
 * ProductArea, a list of currently supported areas in the Commerce app
 */
object ProductArea {
    /**
     * POS has no JvmField, so Java reads it through a getter on the object instance.
     */
    val POS = TrackerProductArea("pos")
    @JvmField
    val ORDERS = TrackerProductArea("orders")
    @JvmField
    val CUSTOMERS = TrackerProductArea("customers")
    @JvmField
    val DISCOUNTS = TrackerProductArea("discounts")
    @JvmField
    val INVENTORY = TrackerProductArea("inventory")
    @JvmField
    val COMMERCE_APP_SETTINGS = TrackerProductArea("commerce-app-settings")
    @JvmField
    val GIFT_CARD = TrackerProductArea("gift-card")
}
