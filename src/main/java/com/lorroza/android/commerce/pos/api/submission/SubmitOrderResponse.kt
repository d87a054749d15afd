/*
 * Raw submission reply in which every field is nullable, unlike the non-null fields of
 * SubmitOrderResult.Success.
 */
package com.lorroza.android.commerce.pos.api.submission

import com.lorroza.android.squarespaceapi.inventory.model.Money

data class SubmitOrderResponse(
    val orderNumber: String?,
    val orderId: String?,
    val grandTotal: Money?,
    val orderReferenceId: String?
)
