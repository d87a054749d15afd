/*
 * Provides, as a no-argument function object, fixed text for a failed current-page update.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal object CurrentPageUpdateFailureMessage : () -> String {
    override fun invoke(): String = "Failed to update currentPage"
}
