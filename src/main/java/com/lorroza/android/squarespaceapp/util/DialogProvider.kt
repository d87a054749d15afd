package com.lorroza.android.squarespaceapp.util

import android.app.Dialog

/**
 * Lazily creates a dialog with [func] and controls whether it is shown.
 */
class DialogProvider<T : Dialog>(private val func: () -> T) {

    var dialog: T? = null

    /**
     * This is false when no dialog exists or it was dismissed elsewhere.
     */
    var visible: Boolean
        get() = dialog?.isShowing == true
        set(visible) {
            // Retrieve a dialog and reference it.
            if (visible) {
                // An existing dialog is reused, and func runs only when none is held. show() runs
                // on every true assignment.
                dialog = (dialog ?: func())
                    .also { it.show() }

            // Close and forget dialog
            } else {
                dialog?.dismiss()
                // The reference is cleared so the next show builds a fresh dialog through func.
                dialog = null
            }
        }
}
