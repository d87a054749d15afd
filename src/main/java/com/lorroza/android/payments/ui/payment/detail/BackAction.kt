/*
 * Wraps a back callback as a function object that forwards each call.
 */
package com.lorroza.android.payments.ui.payment.detail

internal class BackAction(
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
