/*
 * Builds the migration-status error text from the captured Throwable only when invoked.
 */
package com.lorroza.android.squarespaceapp.viewmodel

private class SiteMigrationStatusErrorMessage(private val error: Throwable) : () -> String {
    override fun invoke(): String {
        return "Could not get site migration status: $error"
    }
}
