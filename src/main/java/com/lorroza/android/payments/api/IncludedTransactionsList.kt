/*
 * A page of Transaction results with a cursor, a flag and a count, none of them nullable.
 */
package com.lorroza.android.payments.api

data class IncludedTransactionsList(
    val hasNextOffsetPage: Boolean,
    val nextPageCursor: String,
    val result: List<Transaction>,
    val totalCount: Int
)
