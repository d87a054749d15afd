/*
 * Builds and shows a Material alert dialog from an AlertRenderable, resolving each text against
 * the Context. The Fragment overload hands off to the Context version through requireContext.
 */
package com.lorroza.android.dialog.extensions

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.dialog.renderaables.AlertRenderable

fun Context.renderAlert(alert: AlertRenderable) {
    MaterialAlertDialogBuilder(this)
        .setCancelable(alert.cancellable)
        .setTitle(alert.title?.resolve(this))
        .setMessage(alert.message?.resolve(this))
        .setPositiveButton(alert.positiveButton?.text?.resolve(this)) { _, _ -> alert.positiveButton?.onPressed?.invoke() }
        .setNegativeButton(alert.negativeButton?.text?.resolve(this)) { _, _ -> alert.negativeButton?.onPressed?.invoke() }
        .setNeutralButton(alert.neutralButton?.text?.resolve(this)) { _, _ -> alert.neutralButton?.onPressed?.invoke() }
        .show()
}

fun Fragment.renderAlert(alert: AlertRenderable) {
    // requireContext throws if the fragment is not attached to a context.
    requireContext().renderAlert(alert)
}
