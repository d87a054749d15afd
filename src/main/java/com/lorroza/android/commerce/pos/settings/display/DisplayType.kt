/*
 * Defines the two layouts, grid and list, that display settings choose between.
 */
package com.lorroza.android.commerce.pos.settings.display

enum class DisplayType {
    GRID,
    LIST
}
