/*
 * Page names as compile-time strings; INVENTORY_LIST and PRODUCT_DETAIL match
 * InventoryProductPage's wrapped values.
 */
package com.lorroza.android.inventory.legacy.tracking

object ProductTrackerPage {
    const val INVENTORY_LIST = "inventory-list"
    const val PRODUCT_PAGE_LIST = "product-page-list"
    const val PRODUCT_DETAIL = "product-detail"
    const val PRODUCT_TYPE_LIST = "product-type-list"
}
