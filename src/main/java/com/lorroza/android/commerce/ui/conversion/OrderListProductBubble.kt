/*
 * Holds a bubble's image URL and optional quantity label, absent by default.
 */
package com.lorroza.android.commerce.ui.conversion

data class OrderListProductBubble(
    val imageUrl: String?,
    val count: String? = null
)
