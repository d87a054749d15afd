/*
 * A fixed error message for a failed preferred-locale lookup, produced when invoked.
 */
package com.lorroza.android.squarespaceapp.viewmodel

private object PreferredLocaleErrorMessage : () -> String {
    override fun invoke(): String {
        return "An error occurred attempting to get preferred locale"
    }
}
