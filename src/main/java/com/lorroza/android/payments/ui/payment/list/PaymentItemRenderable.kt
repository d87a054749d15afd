/*
 * Holds display-ready values for one payment row, where amount may be null and references fall
 * back to a default-constructed ReferencesRenderable.
 */
package com.lorroza.android.payments.ui.payment.list

import com.lorroza.android.payments.api.PaymentStatus

data class PaymentItemRenderable(
    val id: String,
    val amount: String?,
    val date: String,
    val customerFullName: String,
    val status: PaymentStatus,
    val referencesRenderable: ReferencesRenderable = ReferencesRenderable(),
    val isTestMode: Boolean
)
