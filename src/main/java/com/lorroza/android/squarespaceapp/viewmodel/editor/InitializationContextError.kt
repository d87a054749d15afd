/*
 * Builds a new IllegalStateException on each call, reporting that site configuration could not be
 * fetched.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal object InitializationContextError : () -> Throwable {
    override fun invoke(): Throwable = IllegalStateException("Unable to fetch SiteConfig during getInitializationContext")
}
