/*
 * Builds, without showing, a Material confirmation dialog for discarding changes, with a discard
 * button and a cancel button. The two-argument form delegates to the three-argument one with a
 * cancel listener that does nothing. In both, each button passes its dialog and button index
 * straight to the listener it was given.
 */
package com.lorroza.android.commerce.ui.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.R

/**
 * Creates a confirmation dialog to discard changes, with no-op
 * listener for Cancel button.
 */
fun getDiscardChangesDialog(
    context: Context,
    onPositiveClicked: DialogInterface.OnClickListener
): Dialog {
    return getDiscardChangesDialog(
        context = context,
        onPositiveClicked = onPositiveClicked,
        onNegativeClicked = { _, _ -> }
    )
}

fun getDiscardChangesDialog(
    context: Context,
    onPositiveClicked: DialogInterface.OnClickListener,
    onNegativeClicked: DialogInterface.OnClickListener
): Dialog {
    // The caller must still call show() on the returned dialog.
    return MaterialAlertDialogBuilder(context)
        .setTitle(R.string.discard_changes_title)
        .setMessage(R.string.discard_changes_confirm_message)
        .setPositiveButton(R.string.discard_positive) { dialog, which ->
            onPositiveClicked.onClick(dialog, which)
        }
        .setNegativeButton(R.string.discard_cancel) { dialog, which ->
           onNegativeClicked.onClick(dialog, which)
        }
        .create()
}
