/*
 * Supplies a fixed log message for a failed read of the WIP file.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal object WipReadErrorMessage : () -> String {
    override fun invoke(): String {
        return "Error reading blog posts WIP file"
    }
}
