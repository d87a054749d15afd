/*
 * Shows a form for adding a collection under a given parent collection and reacts to the form's
 * actions. start builds the root form from the factory and passes it the current auth token.
 * onAction maps the "created" action to a background site layout refresh followed by leaving the
 * screen. It maps "navigateUp" to setting navigateUp, and it ignores any other action string.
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

@HiltViewModel
class AddToMemberAreaViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val authStore: AuthStore,
    @Named("scheduler_io") private val ioScheduler: Scheduler
) : AbstractFormViewModel() {
    internal var log = Logger(AddToMemberAreaViewModel::class)

    /**
     * A missing auth token does not stop the form from being built: the warning is only logged,
     * and the factory then gets an empty string in place of the token. The token is read twice,
     * once for the check and once for the form.
     */
    fun start(parentCollectionId: String) {
        authStore.getCurrentAuthToken() ?: run {
            log.warn("Current auth token is not available, when attempting to add a collection")
        }
        initialize {
            rootForm = FormNavigationRenderable.Push(
                    formRenderable = formConfigurationFactory.addToMemberArea(
                        parentCollectionId,
                        authStore.getCurrentAuthToken() ?: ""
                    ),
                    animated = true,
                    canNavigateUp = true
                )
        }
    }

    override fun onAction(action: String, props: JsonObject?) {
        when (action) {
            FORM_ACTION_CREATED -> onCollectionCreated()

            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    /**
     * Subscribes the site layout refresh on the IO scheduler and calls onBackPressed right away,
     * without waiting for the refresh to finish. Refresh errors are logged and then turned into
     * completion by onErrorComplete, so they never reach the subscriber.
     */
    private fun onCollectionCreated() {
        log.info("New collection successfully created")

        siteLayoutRepository.observeRefresh()
            .doOnComplete { log.info("Successfully refreshed site layout after creating new collection") }
            .doOnError { log.error("Failed to refresh site layout after creating new collection", it) }
            .onErrorComplete()
            .subscribeOn(ioScheduler)
            .subscribe()

        onBackPressed()
    }

    companion object {
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
        private const val FORM_ACTION_CREATED = "created"
    }
}
