/*
 * Builds a payment row's reference label from the first non-zero count, checked as orders, then
 * donations, then invoices, or gives null when all are zero.
 */
@file:JvmName("PaymentRenderablesKt")

package com.lorroza.android.payments.ui.payment.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource

import com.lorroza.android.payments.R

@Composable
fun ReferencesRenderable.label(): String? =
    when {
        // A missing firstOrderNum is passed as 0. For example, orderCount 3 picks the plural form
        // for 3 and also fills the count argument with 3.
        orderCount > 0 -> pluralStringResource(
            R.plurals.payment_order_references_label,
            orderCount,
            orderCount,
            firstOrderNum ?: 0,
        )
        donationCount > 0 -> pluralStringResource(
            R.plurals.payment_donation_references_label,
            donationCount,
            donationCount,
        )
        invoiceCount > 0 -> pluralStringResource(
            R.plurals.payment_invoice_references_label,
            invoiceCount,
            invoiceCount,
        )
        else -> null
    }
