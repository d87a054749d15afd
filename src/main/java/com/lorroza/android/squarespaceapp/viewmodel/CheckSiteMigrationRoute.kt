/*
 * Builds a view-model route whose action shows the site migration dialog.
 */
package com.lorroza.android.squarespaceapp.viewmodel

private fun MainNavigationViewModel.checkSiteMigrationRoute() = route {
    showSiteMigrationDialog()
}
