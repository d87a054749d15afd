package com.lorroza.android.inventory.legacy.product.tracking

import com.lorroza.android.commerce.tracking.TrackerObjectType

/**
 * Type of object that stats are being tracked for
 */
object InventoryObjectType {
    @JvmField
    val SCREEN = TrackerObjectType("screen")
    val PRODUCT_IMAGE = TrackerObjectType("product-image")
    val TRACK_STOCK_SETTING = TrackerObjectType("track-stock-setting")
    val VARIANT = TrackerObjectType("variant")
    val PRODUCT = TrackerObjectType("product")
}
