/*
 * Checks discount form inputs; every check returns false for null, and each numeric limit is a
 * strict lower bound.
 */
package com.lorroza.android.commerce.business.discount

import com.lorroza.android.money.Money
import javax.inject.Inject

private const val MIN_MONEY = 0

private const val MIN_MAX_USES = 0

private const val MIN_PERCENTAGE = 0

private const val MAX_PERCENTAGE = 100

class DiscountValidator @Inject constructor() {

    fun isNameValid(name: CharSequence?): Boolean {
        // Only null or zero-length text fails, so whitespace-only text counts as valid.
        return !(name == null || name.isEmpty())
    }

    fun isCouponCodeValid(couponCode: CharSequence?): Boolean {
        return !(couponCode == null || couponCode.isEmpty())
    }

    /**
     * Accepts 1 through 100 inclusive: 0 fails the first check, 100 passes, and 101 fails the
     * second.
     */
    fun isPercentageValid(percentage: Int?): Boolean =
            percentage
                    ?.takeIf { input -> input > MIN_PERCENTAGE }
                    ?.takeIf { input -> input <= MAX_PERCENTAGE } != null

    /**
     * Money is compared as a double, so any positive value passes and 0 fails.
     */
    fun isAmountOffValid(money: Money?): Boolean =
            money?.takeIf { input -> input.value.toDouble() > MIN_MONEY } != null

    fun isMinimumOrderTotalValid(money: Money?): Boolean =
            money?.takeIf { input -> input.value.toDouble() > MIN_MONEY } != null

    fun isMaxUsesValid(maxUses: Int?): Boolean =
            maxUses?.takeIf { input -> input > MIN_MAX_USES } != null
}
