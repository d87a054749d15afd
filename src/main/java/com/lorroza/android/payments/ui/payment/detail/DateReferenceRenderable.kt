package com.lorroza.android.payments.ui.payment.detail

/**
 * The date a refund was submitted, shown in the payment detail header.
 */
data class DateReferenceRenderable(
    val date: String,
)
