package com.lorroza.android.inventory.legacy.product.tracking

import com.lorroza.android.commerce.tracking.TrackerAction

/**
 * Actions for tracking user interaction events in Inventory Area
 */
object InventoryAction {
    /**
     * Each value's string is sent as the action of an interact event.
     */
    val CREATE = TrackerAction("create")
    val SEARCH = TrackerAction("search")
    val ADD = TrackerAction("add")
    val TOGGLE = TrackerAction("toggle")
    val UPDATE = TrackerAction("update")
}
