/*
 * Immutable value holder grouping a list of Payout results with paging metadata.
 */
package com.lorroza.android.payments.api

data class PaginatedPayoutsList(
  val hasNextOffsetPage: Boolean,
  val nextPageCursor: String,
  val result: List<Payout>,
  val totalCount: Int
)
