/*
 * Provides, as a no-argument function object, fixed text noting a request to clear the editor
 * toolbar override.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal object ClearToolbarOverrideMessage : () -> String {
    override fun invoke(): String = "Received clear editor toolbar override request"
}
