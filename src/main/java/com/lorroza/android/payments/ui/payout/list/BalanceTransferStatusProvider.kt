package com.lorroza.android.payments.ui.payout.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.lorroza.android.payments.api.BalanceTransferStatus

/**
 * Status previews cover every enum constant plus null, so a newly added status gets a preview
 * without edits here.
 */
class BalanceTransferStatusProvider :
    PreviewParameterProvider<BalanceTransferStatus?> {
    // Every status plus a trailing null entry for previewing the missing-status case
    override val values = BalanceTransferStatus.values().asSequence() + null
}
