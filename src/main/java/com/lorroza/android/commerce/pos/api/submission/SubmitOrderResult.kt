/*
 * Two submission outcomes: Success with order number, id and grand total, or Halted carrying only
 * an order reference id.
 */
package com.lorroza.android.commerce.pos.api.submission

import com.lorroza.android.squarespaceapi.inventory.model.Money

sealed class SubmitOrderResult {
    data class Success(val orderNumber: String, val orderId: String, val grandTotal: Money) : SubmitOrderResult()
    data class Halted(val orderReferenceId: String) : SubmitOrderResult()
}
