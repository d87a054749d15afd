/*
 * Inventory area name as a compile-time string, matching ProductArea.INVENTORY.
 */
package com.lorroza.android.inventory.legacy.tracking

object ProductTrackerArea {
    const val INVENTORY = "inventory"
}
