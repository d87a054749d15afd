/*
 * Reads the payment id from fetch params, turning a missing or non-String value into an empty
 * string.
 */
@file:JvmName("PaymentHistoryViewModelKt")

package com.lorroza.android.payments.ui.payment.history

import com.lorroza.android.core.ui.list.FetchParams

internal fun FetchParams.getPaymentId() = params[PaymentHistoryViewModel.PARAM_PAYMENT_ID] as? String ?: ""
