/*
 * Data for one totals breakdown row. onClick sits outside the constructor, so equals and copy
 * ignore it.
 */
package com.lorroza.android.commerce.pos.common.view

data class CartReviewTotalsBreakdownRenderable(
    val mainText: String,
    val actionText: String?,
    val subText: String,
    val subTextStrikeThrough: Boolean = false,
) {
    var onClick: (() -> Unit)? = null
}
