/*
 * Holds the remaining balance returned by the gift card value endpoint.
 */
package com.lorroza.android.commerce.external.api.giftcard

import com.lorroza.android.money.Money

data class GiftCardResponse(val remainingAmount: Money)
