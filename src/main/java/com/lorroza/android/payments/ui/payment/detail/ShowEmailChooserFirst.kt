/*
 * Function object that passes each email address, with the held context, to showSendEmailChooser,
 * giving no subject.
 */
package com.lorroza.android.payments.ui.payment.detail

import android.content.Context

internal class ShowEmailChooserFirst(
    private val activity: Context
) : (String) -> Unit {
    override fun invoke(emailAddress: String) = showSendEmailChooser(activity, emailAddress)
}
