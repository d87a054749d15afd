/*
 * Request payload asking for a given amount of an order to be refunded.
 */
package com.lorroza.android.payments.api

import com.lorroza.android.money.Money

data class RefundOrderRequestBody(val orderId: String, val refundAmount: Money)
