package com.lorroza.android.inventory.legacy.tracking

import com.lorroza.android.commerce.tracking.TrackerObjectType

/**
 * Type of object, Screen only one we track in Commerce Settings
 */
object SettingsObjectType {
    /**
     * Same string as InventoryObjectType.SCREEN, as a static field for Java callers.
     */
    @JvmField
    val SCREEN = TrackerObjectType("screen")
}
