/*
 * Groups an order submission's pricing request, payment token, proposed amount due and idempotency
 * key; no field may be null.
 */
package com.lorroza.android.commerce.pos.api.cart

import com.lorroza.android.squarespaceapi.inventory.model.Money

data class SubmitOrderRequest(
        val idempotencyKey: String,
        val posPricingRequest: CartPricingRequest,
        val paymentToken: PaymentToken,
        val proposedAmountDue: Money,
)
