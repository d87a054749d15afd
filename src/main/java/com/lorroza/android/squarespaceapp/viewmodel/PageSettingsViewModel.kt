/*
 * Drives the page settings form. start looks up the current website id off the main thread, asks
 * the form configuration factory for that site's and page's settings form, and publishes it as an
 * animated push that allows navigating up. Form actions then map to a background site layout
 * refresh, going back, or navigating up. The progress indicator shows from the start of the load
 * until it succeeds or fails.
 */
package com.lorroza.android.squarespaceapp.viewmodel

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

/**
 * The ViewModel for the page settings form.
 */
@HiltViewModel
class PageSettingsViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val schedulerProvider: SchedulerProvider,
    private val authStore: AuthStore
) : AbstractFormViewModel() {

    internal var log = Logger(PageSettingsViewModel::class)

    /**
     * Set in start before the load chain is built, so createFormConfiguration can read it; reading
     * it before start throws.
     */
    internal lateinit var pageId: String

    companion object {
        private const val FORM_ACTION_SAVE = "save"
        private const val FORM_ACTION_DONE = "done"
        private const val FORM_ACTION_UPDATED = "updated"
        private const val FORM_ACTION_DELETED = "deleted"
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
    }

    fun start(pageId: String) {
        initialize {
            // Stored before the chain is built because createFormConfiguration reads the field
            // rather than taking the id as a parameter.
            this.pageId = pageId

            isProgressVisible = true

            // A null website id makes this Maybe complete empty, and the IllegalStateException
            // built below is the one given to toSingleOrError for that case.
            Maybe.fromCallable<String> { authStore.currentAuthId.websiteId }
                .toSingleOrError { IllegalStateException("Unable to fetch current selected site information.") }
                .map(::createFormConfiguration)
                .map(::createFormRenderable)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doAfterTerminate { isProgressVisible = false }
                .subscribe({ rootForm = it }, {
                    error = it
                    log.error("Failed to configure folder settings form", it)
                })
                .addTo(this)
        }
    }

    private fun createFormConfiguration(websiteId: String) = formConfigurationFactory.pageSettings(websiteId, pageId)

    private fun createFormRenderable(it: FormRenderable) = FormNavigationRenderable.Push(it, animated = true, canNavigateUp = true)

    /**
     * Forward this action to the appropriate handler
     */
    override fun onAction(action: String, props: JsonObject?) {
        // Both "updated" and "save" refresh the site layout; any other unlisted string is ignored.
        when (action) {
            FORM_ACTION_UPDATED, FORM_ACTION_SAVE -> refresh()
            FORM_ACTION_DONE -> onBackPressed()
            FORM_ACTION_DELETED -> onDeleted()
            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    private fun onDeleted() {
        // refresh only subscribes and returns, so onBackPressed runs at once without waiting for
        // the refresh to finish.
        refresh()
        onBackPressed()
    }

    /**
     * Request an async refresh. This method handles errors internally. The
     * caller should do its "after refresh work" synchronously.
     */
    private fun refresh() {
        // The error is logged and then turned into completion, so a failed refresh never reaches
        // the view model's error state; this subscription is not added to the view model.
        siteLayoutRepository.observeRefresh()
            .doOnComplete { log.info("Async refresh success") }
            .doOnError { log.error("Async refresh failed", it) }
            .onErrorComplete()
            .subscribeOn(schedulerProvider.io)
            .subscribe()
    }
}
