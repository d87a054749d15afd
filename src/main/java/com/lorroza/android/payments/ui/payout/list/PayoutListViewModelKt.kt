/*
 * Reads the payout list's status filter and sort direction back out of the untyped FetchParams
 * map. A missing or wrongly typed entry yields null for the status and the client's default for
 * the sort direction.
 */
@file:JvmName("PayoutListViewModelKt")

package com.lorroza.android.payments.ui.payout.list

import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.payments.api.BalanceTransferStatus
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.api.SortDirection

internal fun BalanceTransferStatus?.queryValue(): String? {
    return this?.name
}

val FetchParams.transferStatus: BalanceTransferStatus?
    get() = params[PayoutListViewModel.PARAM_BALANCE_TRANSFER_STATUS] as? BalanceTransferStatus

val FetchParams.sortDirection: SortDirection
    get() = params[PayoutListViewModel.PARAM_SORT_DIRECTION] as? SortDirection
        ?: PaymentsClient.DEFAULT_SORT_DIRECTION
