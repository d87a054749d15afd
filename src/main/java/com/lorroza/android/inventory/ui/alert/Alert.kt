/*
 * Builds the confirmation dialog shown before discarding unsaved changes, with a title, a
 * keep-changes message and discard and cancel buttons. Only the discard button runs the caller's
 * callback.
 */
package com.lorroza.android.inventory.ui.alert

import com.lorroza.android.dialog.renderaables.AlertRenderable
import com.lorroza.android.dialog.renderaables.ButtonRenderable
import com.lorroza.android.inventory.R
import com.lorroza.android.mvvm.renderable.TextRenderable

fun createDiscardAlertRenderable(onPositiveClicked: () -> Unit): AlertRenderable {
    val titleStringRenderable: TextRenderable = TextRenderable.StringRes(R.string.dialog_title)
    val messageStringRenderable: TextRenderable = TextRenderable.StringRes(R.string.dialog_message_keep_changes)

    // The caller's callback is attached after construction through apply, so pressing discard runs
    // exactly the lambda passed in.
    val positive = ButtonRenderable(text = TextRenderable.StringRes(R.string.dialog_button_discard)).apply {
        onPressed = onPositiveClicked
    }
    // Cancel is given no onPressed handler here, so it triggers no caller action.
    val negative = ButtonRenderable(text = TextRenderable.StringRes(R.string.dialog_button_cancel))

    return AlertRenderable(
        titleStringRenderable,
        message = messageStringRenderable,
        positiveButton = positive,
        negativeButton = negative
    )
}
