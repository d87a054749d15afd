/*
 * Checks gift card codes after removing hyphens and surrounding whitespace.
 */
package com.lorroza.android.commerce.business.giftcard

import javax.inject.Inject

class GiftCardRedemptionValidator @Inject constructor() {

  /**
   * Requires "GC" followed by exactly 14 letters or digits, 16 characters in total.
   */
  private val giftCardRegex = "^GC[a-zA-Z0-9]{14}$".toRegex()

  fun isGiftCardCodeValid(code: String): Boolean {
    return getStrippedGiftCardCode(code).matches(giftCardRegex)
  }

  fun getStrippedGiftCardCode(code: String): String {
    // Only the ends are trimmed, so inner spaces remain and fail the match.
    return code.replace("-", "").trim()
  }
}
