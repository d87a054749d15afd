/*
 * Supplies a fixed log message for a failed WIP file read during cleanup.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal object WipCleanupErrorMessage: () -> String {
    override fun invoke(): String {
        return "Error reading blog posts WIP file during cleanup"
    }
}
