/*
 * Builds the folder settings form for one collection and refreshes the site layout after form
 * actions. start stores the collection id, then reads the current website id on the io scheduler,
 * asks the factory for the folder settings form and wraps it in an animated push renderable. That
 * renderable is delivered as rootForm on the main scheduler. The progress flag is raised before
 * the chain runs and cleared after success or failure. onAction maps the form's string actions to
 * a layout refresh, a refresh followed by back navigation, or an up-navigation signal.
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

@HiltViewModel
class FolderSettingsViewModel @Inject constructor(
        private val formConfigurationFactory: FormConfigurationFactory,
        private val siteLayoutRepository: SiteLayoutRepository,
        private val schedulerProvider: SchedulerProvider,
        private val authStore: AuthStore
) : AbstractFormViewModel() {

    /**
     * Must be set before createFormConfiguration runs; start assigns it first inside initialize,
     * before the chain is subscribed.
     */
    internal lateinit var collectionId: String

    internal var log = Logger(FolderSettingsViewModel::class)

    fun start(collectionId: String) {
        initialize {
            this.collectionId = collectionId

            isProgressVisible = true
            Maybe
                    .fromCallable { authStore.currentAuthId.websiteId }
                    .toSingleOrError { IllegalStateException("Unable to fetch current selected site information.") }
                    .map { createFormConfiguration(it) }
                    .map(::createFormRenderable)
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .doAfterTerminate { isProgressVisible = false }
                    .subscribe(
                            { rootForm = it },
                            {
                                // On failure the throwable is exposed through error and logged,
                                // and rootForm is not assigned.
                                error = it
                                log.error("Failed to configure folder settings form", it)
                            }
                    ).addTo(this)
        }
    }

    private fun createFormConfiguration(websiteId: String) =
            formConfigurationFactory.folderSettings(
                    websiteId = websiteId,
                    collectionId = collectionId
            )

    private fun createFormRenderable(renderable: FormRenderable) =
            FormNavigationRenderable.Push(
                    formRenderable = renderable,
                    animated = true,
                    canNavigateUp = true
            )

    /**
     * Any action string not listed below is ignored.
     */
    override fun onAction(action: String, props: JsonObject?) {
        when (action) {
            FORM_ACTION_SAVE -> refresh()
            FORM_ACTION_DELETED -> onDeleted()
            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    /**
     * The refresh is only started, not awaited, before navigating back.
     */
    private fun onDeleted() {
        refresh()
        onBackPressed()
    }

    /**
     * Errors are logged, then turned into completion, so the subscription never reports a failure,
     * and callers get no result to wait on.
     */
    private fun refresh() {
        siteLayoutRepository.observeRefresh()
                .doOnComplete { log.info("Async refresh success") }
                .doOnError { log.error("Async refresh failed", it) }
                .onErrorComplete()
                .subscribeOn(schedulerProvider.io)
                .subscribe()
    }

    companion object {
        private const val FORM_ACTION_SAVE = "save"
        private const val FORM_ACTION_DELETED = "deleted"
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
    }
}
