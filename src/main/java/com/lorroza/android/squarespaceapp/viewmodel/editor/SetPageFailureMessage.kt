/*
 * Provides, as a no-argument function object, fixed text for a failed page set.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal object SetPageFailureMessage : () -> String {
    override fun invoke(): String = "Failed to setPage"
}
