/*
 * Builds the gallery settings form for the currently selected site and responds to the form's
 * actions. start must run first: it stores the gallery id, reads the website id on the io
 * scheduler, builds the form configuration and wraps it in an animated push. The result arrives on
 * the main scheduler as rootForm, or as error on failure. A save action starts a background site
 * layout refresh, and a navigate-up action sets navigateUp.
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
class GallerySettingsViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val schedulerProvider: SchedulerProvider,
    private val authStore: AuthStore
) : AbstractFormViewModel() {

    /**
     * Set only inside start's initialize block before the chain runs, because
     * createFormConfiguration reads it and would throw if it were still unset.
     */
    internal lateinit var galleryId: String
    internal var log: Logger = Logger(GallerySettingsViewModel::class)

    fun start(galleryId: String) {
        initialize {
            this.galleryId = galleryId
            isProgressVisible = true
            // A null website id gives an empty Maybe, and the lambda passed to toSingleOrError
            // supplies the exception for that case.
            Maybe.fromCallable { authStore.currentAuthId.websiteId }
                .toSingleOrError { IllegalStateException("Unable to fetch current selected site information.") }
                .map { siteId -> createFormConfiguration(siteId) }
                .map { formRenderable -> createFormRenderable(formRenderable) }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doAfterTerminate { isProgressVisible = false }
                .subscribe(
                    { push -> rootForm = push },
                    {
                        // On failure rootForm keeps its previous value, and doAfterTerminate still
                        // clears the progress indicator.
                        error = it
                        log.error("Failed to configure folder settings form", it)
                    }
                ).addTo(this)
        }
    }

    private fun createFormConfiguration(websiteId: String): FormRenderable =
        formConfigurationFactory.gallerySettings(
            websiteId = websiteId,
            collectionId = galleryId
        )

    private fun createFormRenderable(renderable: FormRenderable) =
        FormNavigationRenderable.Push(
            formRenderable = renderable,
            animated = true,
            canNavigateUp = true
        )

    override fun onAction(action: String, props: JsonObject?) {
        // Any action other than save or navigateUp is ignored.
        if (action == FORM_ACTION_SAVE) {
            refresh()
        } else {
            if (action == FORM_ACTION_NAVIGATE_UP) {
                navigateUp = Unit
            }
        }
    }

    private fun refresh() {
        // Errors are logged and then turned into completion by onErrorComplete, so a failed
        // refresh never sets error or affects the open form.
        siteLayoutRepository.observeRefresh()
            .doOnComplete { log.info("Async refresh success") }
            .doOnError { log.error("Async refresh failed", it) }
            .onErrorComplete()
            .subscribeOn(schedulerProvider.io)
            .subscribe()
    }

    companion object {
        private const val FORM_ACTION_SAVE = "save"
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
    }
}
