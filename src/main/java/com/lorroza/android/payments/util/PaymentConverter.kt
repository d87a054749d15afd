package com.lorroza.android.payments.util

import androidx.annotation.StringRes
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.DisputeReason
import com.lorroza.android.payments.api.PaymentTransaction

/**
 * Returns a string resource id rather than text; callers resolve it themselves. Any reason without
 * its own branch falls back to the general label.
 */
@StringRes
fun PaymentTransaction.getDisputeReasonForDisplay(): Int =
    when (disputeReason) {
        DisputeReason.FRAUDULENT -> R.string.dispute_reason_fraudulent
        DisputeReason.CREDIT_NOT_PROCESSED -> R.string.dispute_reason_credit_not_processed
        DisputeReason.DUPLICATE -> R.string.dispute_reason_duplicate
        DisputeReason.PRODUCT_NOT_RECEIVED -> R.string.dispute_reason_credit_not_processed
        DisputeReason.PRODUCT_NOT_ACCEPTABLE -> R.string.dispute_reason_product_unacceptable
        DisputeReason.SUBSCRIPTION_CANCELED -> R.string.dispute_reason_subscription_canceled
        DisputeReason.UNRECOGNIZED -> R.string.dispute_reason_unrecognized
        DisputeReason.GENERAL -> R.string.dispute_reason_general
        else -> R.string.dispute_reason_general
    }
