/*
 * Builds the after-sale receipt model the screen shows from the result of an order submission.
 * convert picks one of four builders by submission variant, and each builder fills in formatted
 * money amounts, a title, an email state, a reason and one action button from string resources. It
 * then attaches click lambdas that forward to the callbacks the caller passed in. The two
 * processed variants send a receipt and allow skipping. The two halted variants only offer a close
 * button. Each renderable captures the emailText and callbacks given to that call, so a changed
 * email needs a fresh convert call.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.EmailValidator
import com.lorroza.android.commerce.pos.aftersale.processing.OrderSubmission
import com.lorroza.android.money.MoneyNewFormatter
import javax.inject.Inject

/**
 * Holds no state of its own: every call uses only the injected formatter, validator and string
 * resolver, so one instance can convert any number of submissions.
 */
class ReceiptConverter @Inject constructor (
        private val moneyNewFormatter: MoneyNewFormatter,
        private val validator: EmailValidator,
        private val stringResolver: StringResolver) {

    /**
     * Of the callbacks, sendEmail and onSkip reach only Card and Cash results, onCloseClicked only
     * the halted ones, and onSquareLinkClicked only CardHalted.
     */
    fun convert(submission: OrderSubmission,
                emailText: String,
                sendEmail: (receiptEmail: String, orderSubmissionId: String) -> Unit,
                onSkip: (String) -> Unit,
                onCloseClicked: () -> Unit,
                onSquareLinkClicked: (text: String) -> Unit): ReceiptRenderable {
        // The when has no else branch, so as an expression it compiles only while these branches
        // cover every OrderSubmission subtype; adding a subtype requires a new branch here.
        return when (submission) {
            is OrderSubmission.Card -> {
                renderCardReceipt(submission, emailText, sendEmail, onSkip)
            }
            is OrderSubmission.Cash -> {
                renderCashReceipt(submission, emailText, sendEmail, onSkip)
            }
            is OrderSubmission.CardHalted -> {
                renderCardHaltedReceipt(submission, onCloseClicked, onSquareLinkClicked)
            }
            is OrderSubmission.CashHalted -> {
                renderCashHaltedReceipt(submission, onCloseClicked)
            }
        }
    }

    private fun renderCardReceipt(orderSubmission: OrderSubmission.Card,
                                  emailText: String,
                                  sendEmail: (String, String) -> Unit,
                                  onSkip: (String) -> Unit): ReceiptRenderable {
        // A card payment has nothing tendered and no change, so only the grand total is formatted.
        val amounts = Amounts.Card(
                grandTotal = moneyNewFormatter.format(orderSubmission.amount))

        // The send button's enabled state is computed once from the emailText given to this call
        // and is not re-checked on click.
        val button = ActionButton(isActionButtonEnabled = validator.isValid(emailText),
                actionButtonText = stringResolver.getString(R.string.after_sale_send_receipt))

        val receiptRenderable = ReceiptRenderable(title = stringResolver.getString(R.string.after_sale_receipt),
                amounts = amounts,
                email = Email.Processed(),
                actionButton = button,
                receiptReason = Reason.Processed())
                         .apply {
                             // Captures emailText and the order id now, so a click sends to the
                             // address typed when this renderable was built, even if the field has
                             // changed since.
                             onActionButtonClicked = { sendEmail(emailText, orderSubmission.orderId) }
                             // Skip passes the order id so the caller knows which order went
                             // without a receipt.
                             onSkipButtonClicked = { onSkip(orderSubmission.orderId) }
                         }
        return receiptRenderable
    }

    private fun renderCashReceipt(orderSubmission: OrderSubmission.Cash,
                                  emailText: String,
                                  sendEmail: (String, String) -> Unit,
                                  onSkip: (String) -> Unit): ReceiptRenderable {
        // Tender and change are each formatted as money first and then inserted into their own
        // labelled resource string, while the grand total stays a bare formatted amount.
        val amounts = Amounts.Cash(
                grandTotal = moneyNewFormatter.format(orderSubmission.amount),
                tender = stringResolver.getString(R.string.after_sale_tender,
                        moneyNewFormatter.format(orderSubmission.tenderAmount)),
                change = stringResolver.getString(R.string.after_sale_change,
                        moneyNewFormatter.format(orderSubmission.changeAmount)))

        val button = ActionButton(isActionButtonEnabled = validator.isValid(emailText),
                actionButtonText = stringResolver.getString(R.string.after_sale_send_receipt))

        val receiptRenderable = ReceiptRenderable(title = stringResolver.getString(R.string.after_sale_receipt),
                amounts = amounts,
                email = Email.Processed(),
                actionButton = button,
                receiptReason = Reason.Processed())
                         .apply {
                             onActionButtonClicked = { sendEmail(emailText, orderSubmission.orderId) }
                             onSkipButtonClicked = { onSkip(orderSubmission.orderId) }
                         }
        return receiptRenderable
    }

    private fun renderCardHaltedReceipt(orderSubmission: OrderSubmission.CardHalted,
                                        onCloseClicked: () -> Unit,
                                        onSquareLinkClicked: (text: String) -> Unit): ReceiptRenderable {
        val amounts = Amounts.Card(
                grandTotal = moneyNewFormatter.format(orderSubmission.amount))

        // Unlike the cash halted case, this reason shows a link whose click is wired up below.
        val halted = Reason.Halted(
                reasonText = stringResolver.getString(R.string.after_sale_receipt_halted_order_square),
                isSquareLinkVisible = true)

        // The link text is built eagerly from the transaction and location ids, so every click
        // passes the same string.
        val linkText = stringResolver.getString(R.string.after_sale_receipt_halted_square_link,
                orderSubmission.squareTransactionId,
                orderSubmission.locationId)

        // Set after construction rather than in the constructor; without this assignment the
        // visible link would not reach the caller's callback.
        halted.onSquareLinkClicked = { onSquareLinkClicked(linkText) }

        // With no email to check, the close button is always enabled.
        val button = ActionButton(isActionButtonEnabled = true, actionButtonText = stringResolver.getString(R.string.after_sale_close))

        val receiptRenderable = ReceiptRenderable(title = stringResolver.getString(R.string.after_sale_payment_complete),
                amounts = amounts,
                email = Email.Halted(),
                actionButton = button,
                receiptReason = halted)
                         .apply {
                             onActionButtonClicked = { onCloseClicked() }
                             // Skip does nothing in the halted flow, since close is the only way
                             // forward.
                             onSkipButtonClicked = { }
                         }
        return receiptRenderable
    }

    private fun renderCashHaltedReceipt(orderSubmission: OrderSubmission.CashHalted,
                                        onCloseClicked: () -> Unit): ReceiptRenderable {
        val amounts = Amounts.Cash(
                grandTotal = moneyNewFormatter.format(orderSubmission.amount),
                tender = stringResolver.getString(R.string.after_sale_tender,
                        moneyNewFormatter.format(orderSubmission.tenderAmount)),
                change = stringResolver.getString(R.string.after_sale_change,
                        moneyNewFormatter.format(orderSubmission.changeAmount)))

        // Cash halted orders hide the link and never set its click handler.
        val halted = Reason.Halted(
                reasonText = stringResolver.getString(R.string.after_sale_receipt_halted_order_cash),
                isSquareLinkVisible = false)

        val button = ActionButton(isActionButtonEnabled = true, actionButtonText = stringResolver.getString(R.string.after_sale_close))

        val receiptRenderable = ReceiptRenderable(title = stringResolver.getString(R.string.after_sale_payment_complete),
                amounts = amounts,
                email = Email.Halted(),
                actionButton = button,
                receiptReason = halted)
                        .apply {
                            // Close is forwarded unchanged, and the halted title and email state
                            // match the card halted case.
                            onActionButtonClicked = { onCloseClicked() }
                            onSkipButtonClicked = { }
                        }
        return receiptRenderable
    }
}
