/*
 * Lists the product kinds that inventory events report as their content type.
 */
package com.lorroza.android.tracking.product.commerce

enum class TrackingProductType {
    PHYSICAL,
    DIGITAL,
    SERVICE,
    GIFTCARD,
    CUSTOM,
    PAYWALL
}
