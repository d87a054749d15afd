/*
 * Holds one shared TrackerAction; @JvmField exposes it to Java as a static field with no getter.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.commerce.tracking.TrackerAction

object GiftCardRedemptionAction {
    @JvmField
    val COMPLETE = TrackerAction("complete")
}
