/*
 * Provides, as a no-argument function object, fixed text for a failed on-save step.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal object SavedErrorMessage : () -> String {
    override fun invoke(): String = "Error executing  executed on save content for current behavior"
}
