/*
 * Builds a log-out confirmation dialog from string resources and marks it cancelable. The right
 * button carries the same text as the title and runs the caller's listener. The middle button acts
 * as cancel.
 */
package com.lorroza.android.analytics.ui.util

import android.content.Context
import com.lorroza.android.analytics.R
import com.lorroza.android.ui.dialogs.StyledDialog
import com.lorroza.android.ui.dialogs.StyledDialogButton

fun Context.createLogOutAlert(clickListener: StyledDialog.OnClickListener): StyledDialog {
    return StyledDialog.Builder.newBuilder().withContext(this)
        .withMessage(getString(R.string.log_out_prompt))
        .withRightButton(
            StyledDialogButton.Builder.newBuilder(getString(R.string.log_out_title))
                .setOnClickListener(clickListener)
                .build()
        )
        .withTitle(getString(R.string.log_out_title))
        .withMiddleButton(
            StyledDialogButton.Builder.newBuilder(getString(R.string.cancel))
                .setActionAsCancel().build()
        )
        .build().apply {
            setCancelable(true)
        }
}
