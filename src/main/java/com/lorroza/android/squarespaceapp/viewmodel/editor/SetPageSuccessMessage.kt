/*
 * Provides, as a no-argument function object, fixed text for a successful page set.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal object SetPageSuccessMessage : () -> String {
    override fun invoke(): String = "Successful setPage"
}
