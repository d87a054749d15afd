/*
 * Groups payment statuses into the list's filter choices, and each group carries the statuses it
 * matches. A group other than ALL has its statuses comma-joined into the fetch query.
 */
package com.lorroza.android.payments.ui.payment.list

import com.lorroza.android.payments.api.PaymentStatus

enum class PaymentStatusGroup(val statuses: List<PaymentStatus>) {
    /**
     * ALL's list is never sent as a query because its query value is null, but it still backs
     * contains checks.
     */
    ALL(
        listOf(
            PaymentStatus.PAID,
            PaymentStatus.PENDING,
            PaymentStatus.FAILED,
            PaymentStatus.BLOCKED,
            PaymentStatus.CANCELED,
            PaymentStatus.REFUNDED,
            PaymentStatus.PARTIALLY_REFUNDED,
            PaymentStatus.REFUND_FAILED,
            PaymentStatus.REFUND_PENDING,
            PaymentStatus.CANCELED,
            PaymentStatus.CHARGEBACK_LOST,
            PaymentStatus.CHARGEBACK_WON,
            PaymentStatus.CHARGEBACK_PENDING,
            PaymentStatus.CHARGEBACK_RECEIVED,
        ),
    ),
    PENDING(listOf(PaymentStatus.PENDING)),
    PAID(listOf(PaymentStatus.PAID)),
    FAILED(listOf(PaymentStatus.FAILED, PaymentStatus.BLOCKED)),
    /**
     * CANCELED counts as a refund here, so it matches both REFUNDS and ALL.
     */
    REFUNDS(
        listOf(
            PaymentStatus.REFUNDED,
            PaymentStatus.PARTIALLY_REFUNDED,
            PaymentStatus.REFUND_FAILED,
            PaymentStatus.CANCELED,
        ),
    ),
    DISPUTED(
        listOf(
            PaymentStatus.CHARGEBACK_LOST,
            PaymentStatus.CHARGEBACK_WON,
            PaymentStatus.CHARGEBACK_PENDING,
            PaymentStatus.CHARGEBACK_RECEIVED,
        ),
    ),
}
