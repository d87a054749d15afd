/*
 * Holds one discount returned for a cart, with nullable amount and percentage.
 */
package com.lorroza.android.commerce.pos.api

import com.lorroza.android.squarespaceapi.inventory.model.Money

data class DiscountResponseItem(
    val name: String,
    val description: String,
    val promoCode: String,
    val amount: Money?,
    val percentage: Int?
)
