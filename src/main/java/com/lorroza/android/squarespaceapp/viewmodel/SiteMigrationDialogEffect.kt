/*
 * One-shot outcomes for the site migration dialog: switch site, log out, ask to confirm
 * cancellation, report a cancellation error, or dismiss.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.core.Effect

sealed class SiteMigrationDialogEffect : Effect {

  object SwitchSite : SiteMigrationDialogEffect()

  object Logout : SiteMigrationDialogEffect()

  object ShowSiteMigrationCancelConfirmation : SiteMigrationDialogEffect()

  object ShowCancelMigrationErrorDialog : SiteMigrationDialogEffect()

  object Dismiss : SiteMigrationDialogEffect()
}
