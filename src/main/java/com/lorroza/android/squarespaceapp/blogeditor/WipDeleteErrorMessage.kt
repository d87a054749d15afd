/*
 * Supplies a fixed log message for a failed WIP deletion, built only when invoked.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal object WipDeleteErrorMessage: () -> String {
    override fun invoke(): String {
        return "Error deleting WIP"
    }
}
