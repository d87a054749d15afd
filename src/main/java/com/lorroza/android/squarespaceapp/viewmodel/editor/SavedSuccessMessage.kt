/*
 * Provides, as a no-argument function object, fixed text for a successful on-save step.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal object SavedSuccessMessage : () -> String {
    override fun invoke(): String = "Successfully executed on save content for current behavior"
}
