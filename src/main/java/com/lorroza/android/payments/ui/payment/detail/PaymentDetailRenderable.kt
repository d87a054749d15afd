/*
 * Holds what the payment detail view renders as one value with read-only properties: amounts and
 * dates arrive as preformatted strings, while status, payment method, card and direct debit types
 * stay as API enums and the refund limit stays as Money. Each optional amount can carry a
 * settlement detail pair that defaults to null, and order references default to an empty list. The
 * billing address is required, whereas the shipping address, name, email and phone are all
 * nullable. The refund flags keep showing refunds separate from allowing them.
 */
package com.lorroza.android.payments.ui.payment.detail

import com.lorroza.android.money.Money
import com.lorroza.android.payments.api.CardType
import com.lorroza.android.payments.api.DirectDebitType
import com.lorroza.android.payments.api.PaymentMethodType
import com.lorroza.android.payments.api.PaymentStatus

/**
 * Decides from the shipping address alone, so a shipping name, email or phone with a null address
 * still yields false.
 */
fun PaymentDetailRenderable.hasShippingDetails(): Boolean = shippingAddress != null

/**
 * Renderable model for the payment detail screen including:
 * - Payment details
 * - Customer information and shipping details
 * - Order Information
 * - Last transaction
 * - Payment amounts
 * - Refunds and disputes
 */
data class PaymentDetailRenderable(
    val paymentId: String,
    val transactionId: String?,
    val customerFirstName: String,
    val status: PaymentStatus,
    val paymentHeaderAmount: String?,

    val totalAmount: String,
    val totalAmountSettlementDetail: Pair<String, String>? = null,

    val originalAmount: String?,
    val originalAmountSettlementDetail: Pair<String, String>? = null,
    val refundedAmount: String?,
    val refundedAmountSettlementDetail: Pair<String, String>? = null,
    val disputedAmount: String?,
    val disputedAmountSettlementDetail: Pair<String, String>? = null,
    val feeAmount: String,
    val netAmount: String,

    val initiatedOn: String,
    val updatedOn: String,

    val paymentMethodType: PaymentMethodType?,
    val cardType: CardType?,
    val directDebitType: DirectDebitType?,
    val last4: String?,
    val bankName: String? = null,

    val customerFullName: String,
    val lastTransaction: PaymentTransactionRenderable,
    val billingAddress: AddressRenderable,
    val email: String?,
    val billingPhoneNumber: String?,

    val shippingAddress: AddressRenderable?,
    val shippingName: String?,
    val shippingEmail: String?,
    val shippingPhoneNumber: String?,

    val isTestMode: Boolean = false,

    val orderReferences: List<OrderReferenceRenderable> = listOf(),
    val payoutReference: PayoutReferenceRenderable?,
    val dateReferenceRenderable: DateReferenceRenderable?,

    // Disputes
    val highestPriorityDispute: DisputeDetailsRenderable? = null,

    // Refunds
    val refundsVisible: Boolean,
    val refundsEnabled: Boolean,
    val maxRefundableAmount: Money
)
