/*
 * Sale address used for tax; only country is required, and the other lines may be null.
 */
package com.lorroza.android.commerce.pos.api.cart

data class CartPricingRequestAddress(
    val city: String?,
    val line1: String?,
    val line2: String?,
    val region: String?,
    val postalCode: String?,
    val country: String
)
