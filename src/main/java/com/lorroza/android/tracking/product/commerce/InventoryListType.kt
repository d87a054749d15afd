/*
 * Lists the inventory list tabs reported by the inventory list view.
 */
package com.lorroza.android.tracking.product.commerce

enum class InventoryListType {
    VISIBLE,
    SCHEDULED,
    HIDDEN
}
