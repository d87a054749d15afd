/*
 * Lists the product fields whose edits onProductTweak reports, each mapped to its own content
 * subtype string.
 */
package com.lorroza.android.tracking.product.commerce

enum class TrackingTweakName {
    PRODUCT_TYPE,
    VISIBILITY,
    PATH,
    NAME,
    PRICE,
    SALE_PRICE,
    ON_SALE,
    DESCRIPTION,
    SUBSCRIPTION_PLAN,
    TAGS,
    CATEGORIES,
    TRACK_STOCK_ON,
    TRACK_STOCK_OFF,
    QUANTITY
}
