/*
 * A zero-argument function object that returns a fixed failure message string.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

object EditorStartFailureMessage: Function0<String> {
    override fun invoke() = "Failed to internally start."
}
