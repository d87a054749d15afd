/*
 * Pairs each purchase type with the drawable icon shown for an order.
 */
package com.lorroza.android.commerce.ui.conversion

import androidx.annotation.DrawableRes
import com.lorroza.android.commerce.R

enum class PurchaseType(@DrawableRes val resId: Int) {
    PICKUP(R.drawable.ic_person),
    LOCAL_DELIVERY(R.drawable.ic_pickup_location),
    POS(R.drawable.ic_currency),
    SHIPPING(R.drawable.ic_shipping)
}
