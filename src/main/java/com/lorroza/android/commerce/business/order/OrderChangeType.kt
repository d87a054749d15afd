/*
 * Enumerates the kinds of change an order can undergo, from fulfilling to refunding.
 */
package com.lorroza.android.commerce.business.order

enum class OrderChangeType {

  FULFILL,
  ADD_NOTE,
  REMOVE_NOTE,
  MOVE_TO_PENDING,
  CANCEL_ORDER,
  ISSUE_REFUND
}
