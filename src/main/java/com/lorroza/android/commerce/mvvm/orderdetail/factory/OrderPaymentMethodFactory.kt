/*
 * Builds the optional payment-method row of an order detail list from the order's payments, or
 * returns null when no row should appear. create counts the payments that are not type 5 and
 * decides whether the row gets a description: only a single counted payment on an order that is
 * not pending payment gets one. The description comes from getPaymentDescription, which switches
 * on the numeric payment type and, for type 7, on the payment method type through
 * squareDescription. The click callback built in create is passed down and attached to whichever
 * renderable is returned.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.model.isPendingPayment
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.model.order.ChannelType
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.OrderPayment
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPaymentMethodRenderable
import com.lorroza.android.renderables.ListItemRenderable

import javax.inject.Inject

class OrderPaymentMethodFactory @Inject constructor(private val stringResolver: StringResolver) {

    fun create(
        order: Order,
        onClick: (String?) -> Unit
    ): ListItemRenderable? {
        // A third-party channel order with no billing country yields no row at all, before
        // payments are looked at.
        if (order.channelType == ChannelType.THIRD_PARTY && order.billingAddress?.country == null) {
            return null
        }
        // payments of type 5 are not counted as payment methods
        val payments = order.payments.filter { it.paymentType != 5 }
        // The first payment decides what the click reports: a type 9 payment passes its reference
        // id, and any other type or an empty list passes null.
        val primaryPayment = order.payments.firstOrNull()
        // only payments of type 9 pass their reference id to the click handler
        val onPaymentClick = if (primaryPayment?.paymentType == 9) {
            { onClick(primaryPayment.referenceId) }
        } else {
            { onClick(null) }
        }
        val isPendingPayment = order.isPendingPayment
        // Worked cases: no counted payments gives null; one counted payment on a settled order
        // gives a described row; two or more counted payments, or one on a pending order, give a
        // row without a description.
        return when (payments.size) {
            0 -> null
            1 -> when {
                order.isPendingPayment -> getPaymentMethodWithoutDescription(
                    isPendingPayment,
                    onPaymentClick
                )
                else -> getPaymentMethodRenderableWithDescription(
                    payment = payments[0],
                    order = order,
                    onClick = onPaymentClick
                )
            }
            else -> getPaymentMethodWithoutDescription(isPendingPayment, onPaymentClick)
        }
    }

    /**
     * Builds a row that carries a description for the single counted payment, along with the
     * order's pending-payment flag.
     */
    private fun getPaymentMethodRenderableWithDescription(
        payment: OrderPayment,
        order: Order,
        onClick: () -> Unit
    ): ListItemOrderPaymentMethodRenderable {
        val isPendingPayment = order.isPendingPayment
        // An empty description becomes null, for example a type 8 payment whose order has no
        // channel name, or any unhandled type.
        val paymentDescription = getPaymentDescription(payment, order)
            .takeIf { it.isNotEmpty() }
        return ListItemOrderPaymentMethodRenderable(
            description = paymentDescription,
            isPendingPayment = isPendingPayment
        )
            .also { renderable ->
                renderable.onClick = { onClick() }
            }
    }

    /**
     * Builds a row with only the pending flag and the click handler, for pending or multi-payment
     * orders.
     */
    private fun getPaymentMethodWithoutDescription(
        isPendingPayment: Boolean,
        onClick: () -> Unit
    ): ListItemOrderPaymentMethodRenderable {
        return ListItemOrderPaymentMethodRenderable(isPendingPayment = isPendingPayment)
            .also { renderable ->
                renderable.onClick = { onClick() }
            }
    }

    /**
     * Inserts the payment's last four digits into a localized resource string.
     */
    private fun sanitizedCreditCardNumber(payment: OrderPayment) =
        stringResolver.getString(R.string.order_payments_last_four_digits, payment.last4Digits)

    /**
     * Maps a known payment method type to its localized label, and falls back to the given
     * description for any other type.
     */
    private fun squareDescription(payment: OrderPayment, description: String) =
        when (payment.paymentMethodType) {
            OrderPayment.PaymentMethodType.PAYMENT_CARD -> sanitizedCreditCardNumber(payment)
            OrderPayment.PaymentMethodType.CASH -> stringResolver.getString(R.string.order_payments_cash)
            OrderPayment.PaymentMethodType.PAYPAL -> stringResolver.getString(R.string.order_payments_paypal)
            OrderPayment.PaymentMethodType.APPLE_PAY -> stringResolver.getString(R.string.order_payments_apple_pay)
            OrderPayment.PaymentMethodType.KLARNA -> stringResolver.getString(R.string.order_payments_klarna)
            OrderPayment.PaymentMethodType.THIRD_PARTY_CHANNEL -> stringResolver.getString(R.string.order_payments_third_party)
            else -> description
        }

    private fun getPaymentDescription(payment: OrderPayment, order: Order) =
        when (payment.paymentType) {
            // Type 1 is checked in order: known last four digits win, then an Afterpay/Clearpay
            // method, and otherwise the generic stripe label.
            1 -> {
                when {
                    payment.last4Digits != null -> {
                        sanitizedCreditCardNumber(payment)
                    }
                    payment.paymentMethodType == OrderPayment.PaymentMethodType.AFTERPAY_CLEARPAY -> {
                        stringResolver.getString(R.string.order_payments_afterpay)
                    }
                    else -> {
                        stringResolver.getString(R.string.order_payments_stripe)
                    }
                }
            }
            2 -> {
                stringResolver.getString(R.string.order_payments_paypal)
            }
            // Type 3 shows the raw last four digits without the localized formatting used
            // elsewhere.
            3 -> {
                payment.last4Digits
            }
            7 -> {
                // described by the method of payment, empty if unknown
                squareDescription(payment, "")
            }
            // Uses the order's channel name in the subtitle, and gives an empty string when the
            // name is null.
            8 -> {
                // paid through a third-party sales channel
                order.channelName?.let { channelName ->
                    stringResolver.getString(R.string.order_payments_third_party_subtitle, channelName)
                }.orEmpty()
            }
            else -> {
                ""
            }
        }
}
