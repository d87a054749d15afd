/*
 * The dialog either shows its content or is busy cancelling the migration.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.core.State

sealed class SiteMigrationDialogState : State {

  object Content : SiteMigrationDialogState()

  object Cancelling : SiteMigrationDialogState()
}
