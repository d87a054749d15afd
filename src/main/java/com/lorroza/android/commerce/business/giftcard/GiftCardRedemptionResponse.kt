/*
 * Holds the remaining card balance returned after a redemption.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.money.Money

data class GiftCardRedemptionResponse(val remainingAmount: Money)
