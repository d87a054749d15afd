package com.lorroza.android.payments.ui.payment.detail

import com.lorroza.android.money.Money
import com.lorroza.android.payments.api.FulfillmentStatus

/**
 * Order reference details prepared for rendering.
 */
data class OrderReferenceRenderable(
  val referenceId: String,
  val referenceNumber: String,
  val fulfillmentStatus: FulfillmentStatus,
  val totalAmount: Money
)
