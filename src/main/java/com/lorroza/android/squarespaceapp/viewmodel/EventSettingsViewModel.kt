/*
 * Sets up and handles an event settings form for the current site's event collection, identified
 * by an event id. start stores the id, reads the site id from the auth store on the io scheduler,
 * builds the form through the factory and publishes it as rootForm on the main scheduler, showing
 * progress until the load ends. Form actions then either fire a background site layout refresh, go
 * back, or signal navigation up.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonObject
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.FormRenderable
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Maybe
import javax.inject.Inject

@HiltViewModel
class EventSettingsViewModel @Inject constructor(
        private val formConfigurationFactory: FormConfigurationFactory,
        private val siteLayoutRepository: SiteLayoutRepository,
        private val schedulerProvider: SchedulerProvider,
        private val authStore: AuthStore
) : AbstractFormViewModel() {

    companion object {
        private const val FORM_ACTION_SAVE = "save"
        private const val FORM_ACTION_UPDATED = "updated"
        private const val FORM_ACTION_DELETED = "deleted"
        private const val FORM_ACTION_DONE = "done"
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
    }

    @VisibleForTesting internal var log = Logger(EventSettingsViewModel::class)

    /**
     * Read by createFormConfiguration, so it must be assigned before that runs; start assigns it
     * before subscribing, and reading it earlier throws.
     */
    @VisibleForTesting internal lateinit var eventId: String

    fun start(eventId: String) {
        initialize {
            this.eventId = eventId

            isProgressVisible = true

            // Maybe.fromCallable completes empty when the callable returns null, and
            // toSingleOrError then turns that empty result into the IllegalStateException, which
            // goes to the error branch.
            Maybe.fromCallable { authStore.currentAuthId.websiteId }
                    .toSingleOrError { IllegalStateException("Unable to fetch current selected site information.") }
                    .map { createFormConfiguration(it) }
                    .map { createFormRenderable(it) }
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .doAfterTerminate { isProgressVisible = false }
                    .subscribe({ renderable ->
                        rootForm = renderable
                    }, { error ->
                        this@EventSettingsViewModel.error = error
                        // On either outcome doAfterTerminate hides progress, so a failure still
                        // clears the spinner while error is set.
                        log.error("Failed to configure event collection settings form", error)
                    })
                    .addTo(this@EventSettingsViewModel)
        }
    }

    // region Event Collection Settings Config

    private fun createFormConfiguration(websiteId: String): FormRenderable =
            formConfigurationFactory.eventSettings(websiteId, eventId)

    private fun createFormRenderable(renderable: FormRenderable): FormNavigationRenderable.Push {
        return FormNavigationRenderable.Push(renderable, true, true)
    }

    // endregion

    override fun onAction(action: String, props: JsonObject?) {
        // Action names not matched here are ignored.
        when (action) {
            FORM_ACTION_SAVE, FORM_ACTION_UPDATED -> refresh()
            FORM_ACTION_DELETED -> onDeleted()
            FORM_ACTION_DONE -> onBackPressed()
            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    /**
     * refresh only subscribes and returns, so going back does not wait for the refresh to finish.
     */
    private fun onDeleted() {
        refresh()
        onBackPressed()
    }

    private fun refresh() {
        // Failures are logged and then turned into completion by onErrorComplete, so a failed
        // refresh never reaches the form or the error state.
        siteLayoutRepository.observeRefresh()
                .doOnComplete { log.info("Async refresh success") }
                .doOnError { error -> log.error("Async refresh failed", error) }
                .onErrorComplete()
                .subscribeOn(schedulerProvider.io)
                .subscribe()
    }
}
