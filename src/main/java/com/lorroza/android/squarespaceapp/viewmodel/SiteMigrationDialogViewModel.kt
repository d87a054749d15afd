/*
 * Drives a site-migration dialog, where most user actions become one-shot effects for the UI.
 * Cancelling takes two steps: CancelMigrationClicked only asks the UI for confirmation, and
 * CancelMigrationConfirmed does the work. The confirmed cancel sets the state to Cancelling and
 * calls the migration client in a coroutine. If the call succeeds the dialog is dismissed; if it
 * fails an error is shown and the state goes back to Content.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorroza.android.core.MviViewModel
import com.lorroza.android.squarespaceapp.external.SiteMigrationClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SiteMigrationDialogViewModel @Inject constructor(
    private val client: SiteMigrationClient,
) : MviViewModel<SiteMigrationDialogAction, SiteMigrationDialogState, SiteMigrationDialogEffect>() {

    override val savedStateHandleKey: Void? = null

    override fun initState(): SiteMigrationDialogState.Content {
        return SiteMigrationDialogState.Content
    }

    override fun handleAction(action: SiteMigrationDialogAction) {
        when (action) {
            SiteMigrationDialogAction.LogoutClicked -> sendEffect(SiteMigrationDialogEffect.Logout)
            SiteMigrationDialogAction.SwitchSiteClicked -> sendEffect(SiteMigrationDialogEffect.SwitchSite)

            SiteMigrationDialogAction.CancelMigrationClicked -> {
                sendEffect(SiteMigrationDialogEffect.ShowSiteMigrationCancelConfirmation)
            }
            SiteMigrationDialogAction.CancelMigrationConfirmed -> {
                onCancelMigration()
            }
        }
    }

    private fun onCancelMigration() {
        // Cancelling is set before the coroutine starts, so the UI shows the pending request while
        // the client call suspends.
        setState { SiteMigrationDialogState.Cancelling }
        viewModelScope.launch {
            val isSuccessful = client.cancelMigration()
            if(isSuccessful) {
                sendEffect(SiteMigrationDialogEffect.Dismiss)
            } else {
                sendEffect(SiteMigrationDialogEffect.ShowCancelMigrationErrorDialog)
                // Going back to Content after the error effect lets the user pick an action again,
                // including another cancel attempt.
                setState { SiteMigrationDialogState.Content }
            }
        }
    }
}
