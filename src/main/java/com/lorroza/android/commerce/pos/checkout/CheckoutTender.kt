/*
 * Records how a checkout was paid: cash with tendered and change amounts, or card.
 */
package com.lorroza.android.commerce.pos.checkout

import com.lorroza.android.squarespaceapi.inventory.model.Money
import java.io.Serializable

sealed class CheckoutTender : Serializable {
    data class Cash(val tenderAmount: Money, val changeAmount: Money) : CheckoutTender()
    object Card : CheckoutTender()
}
