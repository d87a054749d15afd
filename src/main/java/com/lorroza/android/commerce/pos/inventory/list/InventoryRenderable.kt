/*
 * Pairs the list of inventory rows with whether they are shown as a grid.
 */
package com.lorroza.android.commerce.pos.inventory.list

data class InventoryRenderable(
        val inventoryItems: List<InventoryItem>,
        val isGrid: Boolean
)
