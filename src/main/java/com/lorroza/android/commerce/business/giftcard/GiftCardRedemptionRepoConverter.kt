/*
 * Wraps a gift card API response into the Valid variant of GiftCardResponseItem, carrying across
 * only its remaining amount.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.commerce.external.api.giftcard.GiftCardResponse
import com.lorroza.android.commerce.external.api.giftcard.GiftCardResponseItem
import javax.inject.Inject

class GiftCardRedemptionRepoConverter @Inject constructor() {
  fun convertGiftCard(item: GiftCardResponse): GiftCardResponseItem {
    // Every response becomes Valid here.
    return GiftCardResponseItem.Valid(item.remainingAmount)
  }
}
