package com.lorroza.android.inventory.legacy.product.tracking

import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier

/**
 * Identifier of object associated with an event
 */
object InventoryObjectIdentifier {
    /**
     * Sent as objectIdentifier, with one value per direction of the track-stock toggle.
     */
    val TRACK_STOCK_ON = TrackerObjectIdentifier("track-stock-on")
    val TRACK_STOCK_OFF = TrackerObjectIdentifier("track-stock-off")
}
