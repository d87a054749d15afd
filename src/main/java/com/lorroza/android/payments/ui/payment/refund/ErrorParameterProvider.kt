package com.lorroza.android.payments.ui.payment.refund

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.lorroza.android.payments.api.RefundErrorType

/**
 * Yields one preview per RefundErrorType value in declaration order, then null.
 */
class ErrorParameterProvider : PreviewParameterProvider<RefundErrorType?> {
    // Also previews a failure without an error type.
    override val values: Sequence<RefundErrorType?> = RefundErrorType.values().asSequence() + null
}
