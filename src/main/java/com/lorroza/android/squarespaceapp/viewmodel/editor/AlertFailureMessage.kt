/*
 * Provides, as a no-argument function object, fixed text for a failed alert display.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal object AlertFailureMessage : () -> String {
    override fun invoke(): String = "Failed to show alert."
}
