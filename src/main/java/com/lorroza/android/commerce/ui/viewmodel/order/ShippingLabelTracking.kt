/*
 * Pairs a shipping label's tracking number with its tracking URL.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

data class ShippingLabelTracking(
    val trackingNumber: String,
    val trackingUrl: String
)
