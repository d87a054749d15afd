/*
 * Serializable sealed hierarchy describing a finished checkout by tender type, with or without an
 * order id from a successful submission.
 */
package com.lorroza.android.commerce.pos.aftersale.processing

import com.lorroza.android.money.Money
import java.io.Serializable

sealed class OrderSubmission : Serializable {

  data class Card(
    val amount: Money,
    val orderId: String,
  ) : OrderSubmission()

  data class Cash(
    val amount: Money,
    val tenderAmount: Money,
    val changeAmount: Money,
    val orderId: String,
  ) : OrderSubmission()

  /**
   * Filled from checkout data alone when submission halts, so it holds no order id.
   */
  data class CardHalted(
    val amount: Money,
    val squareTransactionId: String,
    val locationId: String,
  ) : OrderSubmission()

  data class CashHalted(
    val amount: Money,
    val tenderAmount: Money,
    val changeAmount: Money,
  ) : OrderSubmission()
}
