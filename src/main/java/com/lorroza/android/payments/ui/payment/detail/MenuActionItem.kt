/*
 * Enumerates the two menu actions available: printing and refunding.
 */
package com.lorroza.android.payments.ui.payment.detail

enum class MenuActionItem {
  Print,
  Refund
}
