/*
 * Provides, as a no-argument function object, fixed text for failing to route to an external app.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal object ExternalAppRouteFailureMessage : () -> String {
    override fun invoke(): String = "Failed to route to requested external app"
}
