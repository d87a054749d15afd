/*
 * Describes one carrier service offer, with its price and estimated transit days.
 */
package com.lorroza.android.commerce.external.api.shipping.labels

data class Rate(
    val id: String,
    val price: Price,
    val carrier: String,
    val serviceLevelName: String,
    val estimatedDays: Int
)
