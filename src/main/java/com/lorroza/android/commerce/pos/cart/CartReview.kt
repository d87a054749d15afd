/*
 * Models the two kinds of state the cart review screen renders: the list of item rows and the
 * totals panel, whose checkout callback is set after construction.
 */
package com.lorroza.android.commerce.pos.cart

import com.lorroza.android.commerce.pos.common.view.CartReviewTotalsBreakdownRenderable

sealed class CartReview {
    data class ItemsRenderable(
        val cartItems: List<CartReviewItemRenderable>
    ) : CartReview()

    data class TotalsRenderable(
        val subtotalRenderable: CartReviewTotalsBreakdownRenderable,
        val discountRenderable: CartReviewTotalsBreakdownRenderable,
        val taxRenderable: CartReviewTotalsBreakdownRenderable,
        val grandTotal: String,
        val isChargeEnabled: Boolean
    ) : CartReview() {
        /**
         * Assigned after construction, so reading it before assignment throws; as a body property
         * it takes no part in the data class equals or hashCode.
         */
        lateinit var onCheckoutClicked: () -> Unit
    }
}
