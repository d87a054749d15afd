package com.lorroza.android.commerce.external.api.model.crm

import com.lorroza.android.money.Money

/**
 * An order associated with a subscription.
 * @param id the ID of the subscription order summary
 * @param orderNumber the order number associated with the subscription order summary
 * @param submittedOn the date the order was submitted
 * @param fulfillmentState the fulfillment state of the order
 * @param grandTotal the grand total of the order
 * @param refundedTotalAmount the refunded total amount of the order
 */
data class RemoteSubscriptionOrderSummary (
        val id: String,
        val orderNumber: String,
        val submittedOn: String,
        val fulfillmentState: String,
        val grandTotal: Money,
        val refundedTotalAmount: Money
)
