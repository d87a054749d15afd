package com.lorroza.android.payments.util

import com.lorroza.android.payments.api.Payment
import com.lorroza.android.payments.api.PaymentStatus

/**
 * Returns true if given payment showing that it was failed or blocked.
 */
fun Payment.isFailedOrBlocked(): Boolean =
    this.status == PaymentStatus.FAILED ||
        this.status == PaymentStatus.BLOCKED

/**
 * Returns true if given payment showing that it was refunded or partially refunded.
 */
fun Payment.isRefundOrPartialRefund(): Boolean =
    this.status == PaymentStatus.REFUNDED || this.status == PaymentStatus.PARTIALLY_REFUNDED
