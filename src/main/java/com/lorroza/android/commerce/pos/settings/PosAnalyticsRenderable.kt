/*
 * Holds the order count and sales amount as preformatted display strings.
 */
package com.lorroza.android.commerce.pos.settings

data class PosAnalyticsRenderable(
    val orderCount: String,
    val salesAmount: String,
)
