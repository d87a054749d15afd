/*
 * Holds a Money amount that may be null, compared by value.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.money.Money

data class RedeemingAmount(val amount: Money?)
