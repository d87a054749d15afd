/*
 * Pairs a payment history with its initiatedOn date; as a data class, equality compares both
 * values.
 */
package com.lorroza.android.payments.ui.payment.history

import com.lorroza.android.payments.api.PaymentHistory
import java.util.Date

data class PaymentHistoryResult(val initiatedOn: Date, val paymentHistory: PaymentHistory)
