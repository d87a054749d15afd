/*
 * Reads the payment status filter from fetch params and turns a group into its request value.
 */
@file:JvmName("PaymentListViewModelKt")

package com.lorroza.android.payments.ui.payment.list

import com.lorroza.android.core.ui.list.FetchParams

fun FetchParams.getPaymentStatusFilter() =
    params[PaymentListViewModel.PARAM_PAYMENT_STATUS_FILTER] as? PaymentStatusGroup
        ?: PaymentStatusGroup.ALL

internal fun PaymentStatusGroup.queryValue() =
    when (this) {
        // ALL sends no status filter.
        PaymentStatusGroup.ALL -> null
        else -> statuses.joinToString(",")
    }
