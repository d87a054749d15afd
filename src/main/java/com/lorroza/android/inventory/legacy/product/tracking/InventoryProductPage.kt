/*
 * Page values naming where an Inventory event happened, passed as the productPage argument of
 * EventTracker's view and interact.
 */
package com.lorroza.android.inventory.legacy.product.tracking

import com.lorroza.android.commerce.tracking.TrackerProductPage

/**
 * Page where an event happened
 */
object InventoryProductPage {
    /**
     * JvmField makes this a static field for Java; the other pages are read from Java through
     * getters.
     */
    @JvmField
    val INVENTORY_LIST = TrackerProductPage("inventory-list")
    val PRODUCT_DETAIL = TrackerProductPage("product-detail")
    val PRODUCT_DETAIL_VARIANT_LIST = TrackerProductPage("product-detail-variant-list")
    val PRODUCT_DETAIL_VARIANT_DETAIL = TrackerProductPage("product-detail-variant-detail")
}
