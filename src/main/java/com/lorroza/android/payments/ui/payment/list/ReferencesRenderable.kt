/*
 * Holds the counts of orders, donations and invoices a payment references, each defaulting to
 * none.
 */
package com.lorroza.android.payments.ui.payment.list

data class ReferencesRenderable(
    val orderCount: Int = 0,
    val firstOrderNum: Int? = null,
    val donationCount: Int = 0,
    val invoiceCount: Int = 0,
)
