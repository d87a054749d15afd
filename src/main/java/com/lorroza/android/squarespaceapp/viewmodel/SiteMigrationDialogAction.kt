/*
 * Lists the inputs the site migration dialog can send: switching site, logging out, and requesting
 * and then confirming migration cancellation.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.core.Action

sealed class SiteMigrationDialogAction : Action {

  object SwitchSiteClicked : SiteMigrationDialogAction()

  object LogoutClicked : SiteMigrationDialogAction()

  object CancelMigrationClicked : SiteMigrationDialogAction()

  object CancelMigrationConfirmed : SiteMigrationDialogAction()
}
