package com.lorroza.android.analytics.model.commerce

/**
 * Each change is null when the server sent none for that metric.
 */
class CommercePercentageChanges(
    val revenue: Float? = null,
    val convRate: Float? = null,
    val aov: Float? = null,
    val rpv: Float? = null,
    val orders: Float? = null,
    val units: Float? = null,
    val visits: Float? = null
)
