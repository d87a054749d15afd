package com.lorroza.android.inventory.legacy.product.tracking

import com.lorroza.android.commerce.tracking.TrackerMode

/**
 * Mode in which an [TrackerObjectIdentifier] was selected in user interaction
 */
object InventoryMode {
    val ADD = TrackerMode("add")
    val EDIT = TrackerMode("edit")
    val VISIBLE = TrackerMode("visible")
    val HIDDEN = TrackerMode("hidden")
    val SCHEDULED = TrackerMode("scheduled")
    @JvmField
    val LAYOUT_GRID = TrackerMode("layout-grid")
    @JvmField
    val LAYOUT_LIST = TrackerMode("layout-list")
}
