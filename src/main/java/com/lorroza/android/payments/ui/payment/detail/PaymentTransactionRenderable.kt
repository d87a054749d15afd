/*
 * Holds one transaction entry as one of a closed set of variants. Every variant carries the same
 * three text fields, an id, a date and a title, and stores them as already-formatted strings.
 * Amount-bearing variants add their own amount strings. Code that consumes this type can switch
 * over the variants with an exhaustive when. Nothing here parses or computes values; each field is
 * kept exactly as given.
 */
package com.lorroza.android.payments.ui.payment.detail

/**
 * The base properties are open so that each data class can redeclare them in its primary
 * constructor. This puts them into that subclass's generated equals, hashCode, copy and toString.
 */
sealed class PaymentTransactionRenderable(
    open val transactionId: String,
    open val date: String,
    open val transactionTitle: String
) {
    companion object {
        /**
         * A constant sentinel id, used here only as the default for Submitted.
         */
        const val NO_TRANSACTION_ID = ""
    }

    /**
     * This is the only variant whose transactionId has a default, so it can be built with just
     * date and title.
     */
    data class Submitted(
        override val transactionId: String = NO_TRANSACTION_ID,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    /**
     * All three amounts are plain strings, so nothing here checks that total minus fee equals net.
     * Callers must pass values that are already consistent and formatted.
     */
    data class Paid(
        val totalAmount: String,
        val feeAmount: String,
        val netAmount: String,
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    /**
     * Amount fields come before the shared fields in the constructor, so positional construction
     * must follow this order.
     */
    data class Refunded(
        val refundAmount: String,
        val feeAmount: String,
        val netAmount: String,
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    /**
     * Its fields are identical in shape to Refunded. Only the variant type separates the two cases
     * in a when or in equality checks.
     */
    data class PartiallyRefunded(
        val refundAmount: String,
        val feeAmount: String,
        val netAmount: String,
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    /**
     * disputeId is a separate field from transactionId, and the two are compared independently by
     * the generated equals.
     */
    data class Disputed(
        val disputeReason: String,
        val disputeId: String,
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    /**
     * Its fields have the same shape as Paid, but the class type keeps a chargeback debit distinct
     * from a payment.
     */
    data class ChargebackDebited(
        val totalAmount: String,
        val feeAmount: String,
        val netAmount: String,
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    /**
     * Unlike ChargebackDebited, this variant has no feeAmount.
     */
    data class ChargebackReturned(
        val totalAmount: String,
        val netAmount: String,
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    /**
     * Status-only variants like this one carry just the three shared fields. Two instances with
     * equal fields are equal only if they are the same variant.
     */
    data class Failed(
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    data class RefundPending(
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    data class RefundFailed(
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    /**
     * Adding another variant to this sealed class makes every exhaustive when over it fail to
     * compile until the new case is handled.
     */
    data class DisputeEscalated(
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    data class DisputeResponseSubmitted(
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    data class DisputeDeadlineMissed(
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    data class DisputeWon(
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)

    /**
     * Like the other status-only variants, it has no default for transactionId, so an id must
     * always be supplied.
     */
    data class DisputeLost(
        override val transactionId: String,
        override val date: String,
        override val transactionTitle: String
    ) : PaymentTransactionRenderable(transactionId = transactionId, date = date, transactionTitle = transactionTitle)
}
