/*
 * Drives the add-collection form: start builds the form configuration and publishes it as the root
 * form, and actions from the form come back through onAction. A created action starts a background
 * refresh of the site layout and closes the screen, while navigateUp is passed on to the
 * navigate-up stream.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.google.gson.JsonObject
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Sets configuration for the add collection workflow.
 */
@HiltViewModel
class AddCollectionViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val authStore: AuthStore,
    @Named("scheduler_io") private val ioScheduler: Scheduler
) : AbstractFormViewModel() {

    internal var log = Logger(AddCollectionViewModel::class)

    fun start(sectionId: String, parentCollectionId: String? = null, parentCollectionType: String? = null) {
        // A missing token is only logged here, and the form is still built below with an empty
        // string in its place.
        authStore.getCurrentAuthToken() ?: log.warn("Current auth token is not available in AddCollectionViewModel.start")
        initialize {
            val renderable = formConfigurationFactory.addCollection(
                sectionId,
                parentCollectionId,
                parentCollectionType,
                authStore.getCurrentAuthToken() ?: ""
            )
            rootForm = FormNavigationRenderable.Push(renderable, true, true)
        }
    }

    override fun onAction(action: String, props: JsonObject?) {
        // Any action other than the two constants is ignored.
        when (action) {
            FORM_ACTION_CREATED -> onCollectionCreated()
            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    private fun onCollectionCreated() {
        log.info("New collection successfully created")

        // Refresh errors are logged and then turned into completion by onErrorComplete, so a
        // failed refresh never reaches the subscriber's error path.
        siteLayoutRepository.observeRefresh()
            .doOnComplete { log.info("Successfully refreshed site layout after creating new collection") }
            .doOnError { log.error("Failed to refresh site layout after creating new collection", it) }
            .onErrorComplete()
            .subscribeOn(ioScheduler)
            .subscribe()

        // This is called right after subscribing, so the screen closes without waiting for the
        // refresh to finish.
        onBackPressed()
    }

    companion object {
        private const val FORM_ACTION_CREATED = "created"
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
    }
}
