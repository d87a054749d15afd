/*
 * Builds gift card redemption requests and attaches a new random UUID idempotency key to each one.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.money.Money
import java.util.UUID
import javax.inject.Inject

class GiftCardRequestGenerator @Inject constructor() {

    fun generateGiftCardRedemptionRequest(
        giftCardCode: String,
        redeemingAmount: Money
    ): GiftCardRedemptionRequest {
        // A new key is made per call, so two calls with the same code and amount still produce
        // distinct keys.
        val idempotencyKey = UUID.randomUUID().toString()
        return GiftCardRedemptionRequest(
            giftCardCode,
            "",
            idempotencyKey,
            redeemingAmount
        )
    }
}
