/*
 * Builds a description of a discard-changes alert with a title, a message, a discard button that
 * runs the given callback, and a cancel button.
 */
package com.lorroza.android.commerce.ui.alert

import com.lorroza.android.commerce.R
import com.lorroza.android.dialog.renderaables.AlertRenderable
import com.lorroza.android.dialog.renderaables.ButtonRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable

fun createDiscardAlertRenderable(onPositiveClicked: () -> Unit): AlertRenderable {
    val title = TextRenderable.StringRes(R.string.dialog_title)
    val message = TextRenderable.StringRes(R.string.dialog_message_keep_changes)
    val discard = ButtonRenderable(TextRenderable.StringRes(R.string.dialog_button_discard))
        .apply { onPressed = onPositiveClicked }
    val cancel = ButtonRenderable(TextRenderable.StringRes(R.string.dialog_button_cancel))
    // The callback is attached only to discard, which is passed as the positive button; cancel,
    // the negative button, gets no onPressed here.
    return AlertRenderable(title, message = message, positiveButton = discard, negativeButton = cancel)
}
