/*
 * Holds ready-to-display text for a payout's net, total and fee rows, plus an expand flag.
 */
package com.lorroza.android.payments.ui.payout.detail

data class MonetaryBreakdownRenderable(
  val canExpand: Boolean,
  val netLabel: String,
  val netAmount: String,
  val totalLabel: String,
  val totalAmount: String,
  val feeLabel: String,
  val feeAmount: String,
)
