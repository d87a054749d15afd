/*
 * Same fields as IncludedTransactionsList, but carrying Payment results and declared in a
 * different order.
 */
package com.lorroza.android.payments.api

data class PaginatedPaymentsList(
    val result: List<Payment>,
    val nextPageCursor: String,
    val hasNextOffsetPage: Boolean,
    val totalCount: Int
)
