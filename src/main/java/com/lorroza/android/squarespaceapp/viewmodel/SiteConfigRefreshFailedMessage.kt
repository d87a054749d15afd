/*
 * A fixed error message for a failed site config refresh, produced when invoked.
 */
package com.lorroza.android.squarespaceapp.viewmodel

private object SiteConfigRefreshFailedMessage : () -> String {
    override fun invoke(): String {
        return "Failed to refresh site config"
    }
}
