/*
 * Builds a Material alert dialog builder whose message is the generic error string and whose only
 * button is a positive button with the neutral label. The caller must still call show on the
 * result. With no listener, tapping the button just closes the dialog.
 */
package com.lorroza.android.squarespaceapp.util

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.squarespaceapp.R

class GenericErrorDialogFactory(
    val context: Context,
    val throwable: Throwable? = null,
) {
    fun build(): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(context)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, null)
    }

    /**
     * The throwable is read only inside the ternary block. With a null throwable, orEmpty leaves
     * just the generic error text.
     */
    private val message: String
        get() = context.getString(R.string.generic_error) +
            throwable?.let {
                // The condition is always false, so the error details are left out
                ternary(false) {
                    "\n${it.javaClass.canonicalName}\n${it.localizedMessage}" vs ""
                }
            }.orEmpty()

    private val positiveButtonText: String
        get() = context.getString(R.string.dialog_button_neutral)
}
