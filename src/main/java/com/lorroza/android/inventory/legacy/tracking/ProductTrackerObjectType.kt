/*
 * Object-type names as compile-time strings; PRODUCT and SCREEN match InventoryObjectType's
 * values.
 */
package com.lorroza.android.inventory.legacy.tracking

object ProductTrackerObjectType {
    const val PRODUCT_TYPE = "product-type"
    const val PRODUCT = "product"
    const val SCREEN = "screen"
    const val ADD_PRODUCT = "add-product"
}
