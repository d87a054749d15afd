/*
 * Function object that passes each phone number, with the held context, to showPhoneDialer.
 */
package com.lorroza.android.payments.ui.payment.detail

import android.content.Context

internal class DialPhoneFirst(
    private val activity: Context
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) = showPhoneDialer(activity, phoneNumber)
}
