/*
 * Holds the carrier, service level name and price display text for one shipping label rate.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

data class ShippingLabelRate(
    val carrier: String,
    val serviceLevelName: String,
    val displayPrice: String
)
