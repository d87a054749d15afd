/*
 * Fixed content-type values for Inventory tracking events; the product and variant extension
 * properties in this package pick PHYSICAL, DIGITAL, SERVICE or GIFTCARD from these.
 */
package com.lorroza.android.inventory.legacy.product.tracking

import com.lorroza.android.commerce.tracking.TrackerContentType

/**
 * Content type associated with an event
 */
object InventoryContentType {
    val PHYSICAL = TrackerContentType("physical")
    val DIGITAL = TrackerContentType("digital")
    val SERVICE = TrackerContentType("service")
    val GIFTCARD = TrackerContentType("giftcard")
    val CUSTOM = TrackerContentType("custom")
    val PAYWALL = TrackerContentType("paywall")
}
