/*
 * Turns an order's payments into display models for the order screen, one model per payment whose
 * type is recognised. toPaymentViewModel walks order.payments in order and dispatches on the
 * numeric paymentType. Card payments and Square card payments share viewModelForCreditCard and
 * differ only in the processor label, while Square cash goes to viewModelForCash. The caller's
 * address and charge callbacks are not run here; they are wrapped into each model's click lambdas,
 * so they fire only when the user taps. Amounts are formatted with currency symbols through the
 * injected formatter.
 */
package com.lorroza.android.commerce.ui.conversion

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.formatAddress
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.OrderPayment
import com.lorroza.android.commerce.model.order.OrderPayment.PaymentMethodType.CASH
import com.lorroza.android.commerce.model.order.OrderPayment.PaymentMethodType.PAYMENT_CARD
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.toNewMoney
import com.lorroza.android.squarespaceapi.inventory.model.Money
import javax.inject.Inject
import javax.inject.Singleton
import com.lorroza.android.money.Money as NewMoney

/**
 * Holds no mutable state, so the one shared instance can map any order.
 */
@Singleton
class OrderPaymentMapper @Inject constructor(
    private val stringResolver: StringResolver,
    private val moneyFormatter: MoneyNewFormatter
) {

    /**
     * Returns a new list on each call, in the same order as order.payments. A tap on an address
     * passes the formatted billing address, a long tap passes that address with the billing name,
     * and a charge tap passes the payment reference URL.
     */
    fun toPaymentViewModel(
        order: Order,
        onAddressClicked: (String) -> Unit,
        onAddressLongClicked: (String) -> Unit,
        onChargeClicked: (String) -> Unit
    ): List<OrderPaymentViewModel> = arrayListOf<OrderPaymentViewModel>().also {
        // Each branch yields a model or null. A null comes from an unlisted paymentType, or from a
        // Square payment that is neither card nor cash, and is skipped. Inside run, it still
        // refers to the list being built.
        order.payments.forEach { payment ->
            when (payment.paymentType) {
                1 -> viewModelForCreditCard(
                    paymentProcessorResId = R.string.order_payments_stripe,
                    payment = payment,
                    order = order,
                    onAddressClicked = onAddressClicked,
                    onAddressLongClicked = onAddressLongClicked,
                    onChargeClicked = onChargeClicked
                )
                // PayPal reads only the order and gift card reads only the payment, so neither
                // takes callbacks.
                2 -> viewModelForPayPal(order)
                3 -> viewModelForGiftCard(payment)
                7 -> viewModelForSquare(
                    payment = payment,
                    order = order,
                    onAddressClicked = onAddressClicked,
                    onAddressLongClicked = onAddressLongClicked,
                    onChargeClicked = onChargeClicked
                )
                // There is no charge link for type 8, so onChargeClicked is not passed.
                8 -> viewModelForThirdParty(
                    order = order,
                    onAddressClicked = onAddressClicked,
                    onAddressLongClicked = onAddressLongClicked
                )
                else -> null
            }?.run { it.add(this) }
        }
    }

    /**
     * The channel line is null when the order has no channelName.
     */
    private fun viewModelForThirdParty(
        order: Order,
        onAddressClicked: (String) -> Unit,
        onAddressLongClicked: (String) -> Unit
    ): OrderPaymentViewModel {
        // Two address strings are kept. The one shown and long-pressed includes billingName, while
        // a plain tap passes the address alone.
        val billingAddress: String? = order.billingAddress?.let { formatAddress(it) }
        val itemDetails: String? = order.billingAddress
            ?.let { formatAddress(it, order.billingName) }
        val additionalDetail: String? = order.channelName?.let {
            stringResolver.getString(R.string.order_payments_third_party_additional_details, it)
        }

        // Visibility follows the shown string. An order without a billing address hides the row,
        // and both click lambdas then do nothing.
        return OrderPaymentViewModel.ThirdParty(
            billingAddress = itemDetails,
            isBillingAddressVisible = !itemDetails.isNullOrEmpty(),
            additionalInfo = additionalDetail,
            onAddressClick = {
                billingAddress?.let { onAddressClicked(it) }
            },
            onAddressLongClick = {
                itemDetails?.let { onAddressLongClicked(it) }
            }
        )
    }

    /**
     * Shared by type 1 and Square card payments, which differ only in the processor label
     * resource. The charge click passes paymentReferenceUrl and does nothing when that URL is
     * null.
     */
    private fun viewModelForCreditCard(
        paymentProcessorResId: Int,
        payment: OrderPayment,
        order: Order,
        onAddressClicked: (String) -> Unit,
        onAddressLongClicked: (String) -> Unit,
        onChargeClicked: (String) -> Unit
    ): OrderPaymentViewModel {
        val billingAddress: String? = order.billingAddress?.let { formatAddress(it) }
        val itemDetails: String? = order.billingAddress?.let { formatAddress(it, order.billingName) }
        val paymentProcessor: String = stringResolver.getString(paymentProcessorResId)
        val paymentProcessorReferenceUrl: String? = payment.paymentReferenceUrl

        return OrderPaymentViewModel.CreditCard(
            cardNumber = stringResolver.getString(R.string.order_payments_last_four_digits, payment.last4Digits),
            billingAddress = itemDetails,
            isBillingAddressVisible = !itemDetails.isNullOrEmpty(),
            paymentTypeInfo = stringResolver.getString(R.string.view_charge, paymentProcessor),
            onAddressClick = {
                billingAddress?.let { onAddressClicked(it) }
            },
            onAddressLongClick = {
                itemDetails?.let { onAddressLongClicked(it) }
            },
            onPaymentProviderClick = {
                paymentProcessorReferenceUrl?.let { onChargeClicked(it) }
            }
        )
    }

    /**
     * Converts the inventory Money type to the formatter's Money type and formats it with its
     * symbol. A gift card has no address or charge link.
     */
    private fun viewModelForGiftCard(payment: OrderPayment): OrderPaymentViewModel {
        return OrderPaymentViewModel.GiftCard(
            cardNumber = payment.last4Digits,
            amountUsed = Money(payment.amountCurrencyCode, payment.amount)
                .let { moneyFormatter.format(it.toNewMoney(), includeSymbol = true) }
        )
    }

    /**
     * Square has payment cards and cash transactions.
     */
    private fun viewModelForSquare(
        payment: OrderPayment,
        order: Order,
        onAddressClicked: (String) -> Unit,
        onAddressLongClicked: (String) -> Unit,
        onChargeClicked: (String) -> Unit
    ): OrderPaymentViewModel? = when (payment.paymentMethodType) {

        PAYMENT_CARD -> viewModelForCreditCard(
            paymentProcessorResId = R.string.order_payments_square,
            payment = payment,
            order = order,
            onAddressClicked = onAddressClicked,
            onAddressLongClicked = onAddressLongClicked,
            onChargeClicked = onChargeClicked
        )

        // Cash carries no billing address, so only the charge callback is passed.
        CASH -> viewModelForCash(
            paymentProcessorResId = R.string.order_payments_square,
            payment = payment,
            order = order,
            onChargeClicked = onChargeClicked
        )

        else -> null
    }

    private fun viewModelForCash(
        paymentProcessorResId: Int,
        payment: OrderPayment,
        order: Order,
        onChargeClicked: (String) -> Unit
    ): OrderPaymentViewModel {
        val paymentProcessorReferenceUrl: String? = payment.paymentReferenceUrl
        // The value and the currency code must both be present, or amount stays null, which also
        // rules out change.
        val amount: NewMoney? = payment.amount?.let { amount ->
            payment.amountCurrencyCode?.let { currencyCode ->
                Money(currencyCode, amount).toNewMoney()
            }
        }
        // amountTendered feeds both the cash row and the change. With a single payment of 15.50
        // USD and 20.00 USD tendered, change is 20.00 − 15.50 = 4.50 USD. The !! on amount cannot
        // throw, because the preceding takeIf already required amount to be non-null.
        val amountTendered: NewMoney? = payment.amountTendered?.let { amount ->
            payment.amountTenderedCurrencyCode?.let { currencyCode ->
                Money(currencyCode, amount).toNewMoney()
            }
        }

        // Change is only computed when this is the order's only payment and both amounts share a currency
        val change: NewMoney? = amountTendered?.takeIf { order.payments.size == 1 }
            ?.takeIf { amount != null && amount.currency == it.currency }
            ?.let { NewMoney(payment.amountCurrencyCode, it.value - amount!!.value) }
        val paymentProcessor: String = stringResolver.getString(paymentProcessorResId)

        // Each visibility flag follows whether its amount exists, so a row with no value is
        // hidden.
        return OrderPaymentViewModel.Cash(
            cash = amountTendered?.let { moneyFormatter.format(it, includeSymbol = true) },
            isCashVisible = amountTendered != null,
            change = change?.let { moneyFormatter.format(it, includeSymbol = true) },
            isChangeVisible = change != null,
            paymentTypeInfo = stringResolver.getString(R.string.view_charge, paymentProcessor),
            onPaymentProviderClick = {
                paymentProcessorReferenceUrl?.let { onChargeClicked(it) }
            }
        )
    }

    /**
     * A missing customer email becomes an empty string, so a PayPal entry is still produced.
     */
    private fun viewModelForPayPal(order: Order) = OrderPaymentViewModel.PayPal(
        email = order.customerEmail ?: ""
    )
}
