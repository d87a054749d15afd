/*
 * Holds what the gift card redemption screen shows: whether the code error is displayed and its
 * text (empty by default), the remaining balance value, label and colour, and the action button
 * state.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.commerce.common.ui.view.PosActionButtonRenderable

data class GiftCardRedemptionRenderable(
        val showGiftCardCodeError: Boolean,
        val giftCardCodeErrorText: String = "",
        val remainingBalanceValue: String,
        val remainingBalanceText: String,
        val remainingBalanceTextColor: Int,
        val actionButtonRenderable: PosActionButtonRenderable
)
