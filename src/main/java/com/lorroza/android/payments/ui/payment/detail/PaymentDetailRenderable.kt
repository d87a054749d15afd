package com.lorroza.android.payments.ui.payment.detail

/**
 * An address that is present but blank still counts as shipping details.
 */
fun PaymentDetailRenderable.hasShippingDetails(): Boolean = shippingAddress != null
