/*
 * Classifies an Order by its shipping flag, rate type, submission actor, payment state and
 * payments. The fulfillment checks are separate flags, not one exclusive category: a shipping
 * order with a city, no fulfillment instruction and a LOCAL_DELIVERY rate is both basic shipping
 * and local delivery.
 */
@file:JvmName("OrderExtensions")

package com.lorroza.android.commerce.common.extensions.model

import com.lorroza.android.commerce.external.api.model.order.OrderPaymentState
import com.lorroza.android.commerce.external.api.model.shipping.ShippingRateType
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.SubmissionActorType

/**
 * Matched exactly, with case, against each payment's directDebitType.
 */
private const val DIRECT_DEBIT_TYPE_ACH = "ACH"

/**
 * A null, empty or whitespace-only shippingCity makes this false.
 */
val Order.isBasicShipping: Boolean
    get() = isRequiresShipping &&
            !shippingCity.isNullOrBlank() &&
            fulfillmentInstruction == null

val Order.isLocalPickup
    get() = !isRequiresShipping &&
            rateType == ShippingRateType.LOCAL_PICKUP

val Order.isLocalDelivery
    get() = isRequiresShipping &&
            rateType == ShippingRateType.LOCAL_DELIVERY

val Order.isPointOfSale
    get() = !isRequiresShipping &&
            submissionActorType == SubmissionActorType.POS_SHOPPER

val Order.isPendingPayment: Boolean
    get() = (orderPaymentState == OrderPaymentState.PENDING)

/**
 * Returns true if any of the payments on the order is an ACH payment
 * (the payment vehicle is a bank transfer).
 */
fun Order.hasACHPayment(): Boolean =
    payments.any { it.directDebitType == DIRECT_DEBIT_TYPE_ACH }
