/*
 * Outcome of a gift card lookup: valid with its remaining amount, or invalid.
 */
package com.lorroza.android.commerce.external.api.giftcard

import com.lorroza.android.money.Money

sealed class GiftCardResponseItem
{
    data class Valid(val remainingAmount: Money) : GiftCardResponseItem()
    object Invalid : GiftCardResponseItem()
}
