/*
 * Renders a payment status as a colored chip. It turns a status plus three flags into a label, a
 * color style and an optional icon, then passes them to the design-system Chip. A missed deadline
 * is applied first and replaces the status, so the style, label and icon all follow the replaced
 * value. Test mode then overrides the style and prefixes the label. Styles come from a
 * status-to-style map, and labels come from the label extension, which reads string resources.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.lorroza.android.design.components.Chip
import com.lorroza.android.design.components.ChipStyle
import com.lorroza.android.design.components.backgroundColor
import com.lorroza.android.design.components.foregroundColor
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.PaymentStatus

/**
 * REFUND_PENDING has no entry, so its chip falls back to DEFAULT in the lookup below.
 */
private val paymentStatusChipStyleMap = mapOf(
    PaymentStatus.FAILED to ChipStyle.ERROR,
    PaymentStatus.PAID to ChipStyle.SUCCESS,
    PaymentStatus.PARTIALLY_REFUNDED to ChipStyle.DEFAULT,
    PaymentStatus.REFUND_FAILED to ChipStyle.ERROR,
    PaymentStatus.REFUNDED to ChipStyle.DEFAULT,
    PaymentStatus.PENDING to ChipStyle.DEFAULT,
    PaymentStatus.BLOCKED to ChipStyle.ERROR,
    PaymentStatus.CANCELED to ChipStyle.DEFAULT,
    PaymentStatus.CHARGEBACK_RECEIVED to ChipStyle.WARNING,
    PaymentStatus.CHARGEBACK_PENDING to ChipStyle.DEFAULT,
    PaymentStatus.CHARGEBACK_LOST to ChipStyle.ERROR,
    PaymentStatus.CHARGEBACK_WON to ChipStyle.SUCCESS
)

@Composable
fun PaymentStatusChip(
    paymentStatus: PaymentStatus,
    modifier: Modifier = Modifier,
    isTestMode: Boolean = false,
    isMissedDeadline: Boolean = false,
    hasIcon: Boolean = false,
) {
    // A missed deadline always shows as CHARGEBACK_LOST, whatever the real status is, which also
    // rules out the info icon below.
    val chipStatus = if (isMissedDeadline) {
        PaymentStatus.CHARGEBACK_LOST
    } else {
        paymentStatus
    }

    val chipStyle = if (isTestMode) {
        ChipStyle.INFO
    } else {
        paymentStatusChipStyleMap[chipStatus] ?: ChipStyle.DEFAULT
    }

    // For a status whose label is Paid, test mode shows Test paid; the lowercasing uses the
    // current locale.
    val chipLabel = if (isTestMode) {
        "Test ${chipStatus.label().toLowerCase(Locale.current)}"
    } else {
        chipStatus.label()
    }

    // The icon appears only for CHARGEBACK_RECEIVED with hasIcon set, even in test mode, and it is
    // tinted with the error color although that status's chip uses the WARNING style.
    val (iconResId, iconTint) = if (hasIcon && chipStatus == PaymentStatus.CHARGEBACK_RECEIVED) {
        R.drawable.ic_info_circle to ChipStyle.ERROR.foregroundColor()
    } else {
        null to null
    }

    Chip(
        label = chipLabel,
        backgroundColor = chipStyle.backgroundColor(),
        labelColor = chipStyle.foregroundColor(),
        modifier = modifier,
        icon = iconResId,
        iconTint = iconTint,
    )
}

/**
 * This is composable because stringResource reads resources from the composition, so it can only
 * be called from other composables; the when has no else, so a new PaymentStatus value must get a
 * string here before this compiles.
 */
@Composable
fun PaymentStatus.label(): String {
    return when (this) {
        PaymentStatus.PAID -> stringResource(id = R.string.payment_status_paid)
        PaymentStatus.PENDING -> stringResource(id = R.string.payment_status_pending)
        PaymentStatus.FAILED -> stringResource(id = R.string.payment_status_failed)
        PaymentStatus.BLOCKED -> stringResource(id = R.string.payment_status_blocked)
        PaymentStatus.CANCELED -> stringResource(id = R.string.payment_status_canceled)
        PaymentStatus.REFUNDED -> stringResource(id = R.string.payment_status_refunded)
        PaymentStatus.PARTIALLY_REFUNDED -> stringResource(id = R.string.payment_status_partially_refunded)
        PaymentStatus.REFUND_FAILED -> stringResource(id = R.string.payment_status_refund_failed)
        PaymentStatus.REFUND_PENDING -> stringResource(id = R.string.payment_status_refund_pending)
        PaymentStatus.CHARGEBACK_RECEIVED -> stringResource(id = R.string.payment_status_chargeback_received)
        PaymentStatus.CHARGEBACK_PENDING -> stringResource(id = R.string.payment_status_chargeback_pending)
        PaymentStatus.CHARGEBACK_LOST -> stringResource(id = R.string.payment_status_chargeback_lost)
        PaymentStatus.CHARGEBACK_WON -> stringResource(id = R.string.payment_status_chargeback_won)
    }
}
