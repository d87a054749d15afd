/*
 * Carries the starting amount plus view model callbacks the fragment invokes on edits.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.money.Money

data class GiftCardRedemptionInitializeRenderable(
    val initMoney: Money
) {
    lateinit var onAmountChanged: (amount: Money?) -> Unit
    lateinit var onGiftCardCodeChanged: (giftCardCode: String?) -> Unit
}
