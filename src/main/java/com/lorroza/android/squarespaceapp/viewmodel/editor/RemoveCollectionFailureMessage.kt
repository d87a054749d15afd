/*
 * Provides, as a no-argument function object, fixed text for a failed collection removal.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal object RemoveCollectionFailureMessage : () -> String {
    override fun invoke(): String = "An error occurred while trying to remove the collection"
}
