/*
 * Function object that passes an email address and a subject, with the held context, to
 * showSendEmailChooser.
 */
package com.lorroza.android.payments.ui.payment.detail

import android.content.Context

internal class SendEmailChooserWithSubject(
    private val activity: Context
) : (String, String) -> Unit {
    override fun invoke(email: String, subject: String) = showSendEmailChooser(activity, email, subject)
}
