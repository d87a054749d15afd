/*
 * Carries the code, description, idempotency key and amount due for one redemption.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.money.Money

data class GiftCardRedemptionRequest(
        val giftCardCode: String,
        val description: String,
        val idempotencyKey: String,
        val amountDue: Money
)
