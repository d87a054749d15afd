/*
 * Turns a successful checkout plus the order-submission response into an OrderSubmission. convert
 * picks the branch by response type, and each branch then picks the variant by tender type, so the
 * four variants match these four combinations one to one.
 */
package com.lorroza.android.commerce.pos.aftersale.processing

import com.lorroza.android.commerce.pos.api.submission.SubmitOrderResult
import com.lorroza.android.commerce.pos.checkout.CheckoutTender
import com.lorroza.android.commerce.pos.checkout.SquareCheckoutResult
import com.lorroza.android.money.toNewMoney
import javax.inject.Inject

class ProcessingConverter @Inject constructor() {

  fun convert(result: SquareCheckoutResult.Success, response: SubmitOrderResult): OrderSubmission = when (response) {
    is SubmitOrderResult.Halted -> convertHalted(result)
    is SubmitOrderResult.Success -> convertSuccess(result, response)
  }

  /**
   * Amount comes from the response's grandTotal rather than the checkout total, while cash tender
   * and change still come from the checkout tender.
   */
  private fun convertSuccess(result: SquareCheckoutResult.Success, response: SubmitOrderResult.Success): OrderSubmission {
    return when (result.tender) {
      is CheckoutTender.Card -> OrderSubmission.Card(
        amount = response.grandTotal.toNewMoney(),
        orderId = response.orderId
      )
      is CheckoutTender.Cash -> OrderSubmission.Cash(
        amount = response.grandTotal.toNewMoney(),
        orderId = response.orderId,
        tenderAmount = result.tender.tenderAmount.toNewMoney(),
        changeAmount = result.tender.changeAmount.toNewMoney()
      )
    }
  }

  /**
   * Without a successful response, every amount is taken from the checkout itself; the card branch
   * requires transactionId to be non-null and throws otherwise.
   */
  private fun convertHalted(result: SquareCheckoutResult.Success): OrderSubmission {
    return when (result.tender) {
      is CheckoutTender.Card -> OrderSubmission.CardHalted(
        amount = result.total.toNewMoney(),
        squareTransactionId = result.transactionId!!,
        locationId = result.locationId
      )
      is CheckoutTender.Cash -> OrderSubmission.CashHalted(
        amount = result.total.toNewMoney(),
        tenderAmount = result.tender.tenderAmount.toNewMoney(),
        changeAmount = result.tender.changeAmount.toNewMoney()
      )
    }
  }
}
