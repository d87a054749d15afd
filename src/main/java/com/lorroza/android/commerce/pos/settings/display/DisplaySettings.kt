/*
 * Holds a layout type and two product visibility flags as one immutable value.
 */
package com.lorroza.android.commerce.pos.settings.display

data class DisplaySettings(
    val displayType: DisplayType,
    val showSoldOutProducts: Boolean,
    val showStockCounts: Boolean
) {

    companion object {
        /**
         * Fallback with grid layout and both flags turned off.
         */
        val DEFAULT = DisplaySettings(
            displayType = DisplayType.GRID,
            showSoldOutProducts = false,
            showStockCounts = false
        )
    }
}
