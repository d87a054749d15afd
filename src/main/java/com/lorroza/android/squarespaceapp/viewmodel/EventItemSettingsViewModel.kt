/*
 * Builds and drives the settings form for one event item. start looks up the current website id on
 * the io scheduler, asks the form factory for a configuration, wraps it in a push navigation and
 * publishes it as rootForm on the main scheduler, toggling progress and error state along the way.
 * Actions sent back by the form reach onAction, which routes them to back navigation, a cache
 * refresh, a cache delete or a fetch of a newly created item. start must run before any action
 * arrives, because every repository call reads the lateinit ids it sets.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.google.gson.JsonObject
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.EventRepository
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.FormRenderable
import com.lorroza.android.squarespaceapp.util.extensions.tryString
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Maybe
import javax.inject.Inject

@HiltViewModel
class EventItemSettingsViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val eventRepository: EventRepository,
    private val schedulerProvider: SchedulerProvider,
    private val authStore: AuthStore
) : AbstractFormViewModel() {

    /**
     * Set only inside start; reading either id before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var eventCollectionId: String
    internal lateinit var eventItemId: String

    fun start(eventCollectionId: String, eventItemId: String) {
        initialize {
            this.eventCollectionId = eventCollectionId
            this.eventItemId = eventItemId

            isProgressVisible = true
            // Maybe.fromCallable completes empty when the website id is null, and the lambda given
            // to toSingleOrError supplies the error for that case, so a missing site ends in the
            // error branch rather than a form.
            Maybe.fromCallable {
                authStore.currentAuthId.websiteId
            }.toSingleOrError {
                IllegalStateException("Unable to fetch current selected site information.")
            }.map {
                createFormConfiguration(it)
            }.map {
                createFormRenderable(it)
            }.subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doAfterTerminate { isProgressVisible = false }
                .subscribe(
                    { rootForm = it },
                    {
                        // The failure is exposed through error and only logged here, while
                        // doAfterTerminate still hides progress.
                        error = it
                        log.error("Failed to configure event item settings form", it)
                    }
                ).addTo(this)
        }
    }

    private fun createFormConfiguration(websiteId: String) =
        formConfigurationFactory.eventItemSettings(websiteId, eventCollectionId, eventItemId)

    private fun createFormRenderable(configuration: FormRenderable) =
        FormNavigationRenderable.Push(configuration, true, true)

    /**
     * Action names not listed below are ignored.
     */
    override fun onAction(action: String, props: JsonObject?) {
        when (action) {
            FORM_ACTION_DONE -> onBackPressed()
            FORM_ACTION_SAVE -> refresh()
            FORM_ACTION_CREATED -> onEventItemCreated(props)
            FORM_ACTION_DELETED -> onDeleted()
            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
            else -> Unit
        }
    }

    /**
     * The cache delete is fire-and-forget: it is not added to this, its error is logged and then
     * swallowed by onErrorComplete, and back navigation runs at once without waiting for it.
     */
    private fun onDeleted() {
        eventRepository.deleteEventItemFromCache(eventCollectionId, eventItemId)
            .doOnComplete { log.info("Deleting event from cache success") }
            .doOnError { log.error("Deleting event from cache failed", it) }
            .onErrorComplete()
            .subscribeOn(schedulerProvider.io)
            .subscribe()

        onBackPressed()
    }

    /**
     * Like the delete, this refresh is not added to this, and its errors are logged and swallowed,
     * so the user sees no failure.
     */
    private fun refresh() {
        eventRepository.refreshEventItem(eventCollectionId, eventItemId)
            .doOnComplete { log.info("Successfully refreshed event $eventItemId") }
            .doOnError { log.error("Refreshing event $eventItemId failed", it) }
            .onErrorComplete()
            .subscribeOn(schedulerProvider.io)
            .subscribe()
    }

    /**
     * A null props or a missing id throws synchronously out of onAction before any fetch starts;
     * props of {"id":"abc"} fetch item abc, whose value ignoreElement discards.
     */
    private fun onEventItemCreated(actionProps: JsonObject?) {
        requireNotNull(actionProps) { "Successful Event creation response is empty, unable to retrieve the event" }
        val newEventId = actionProps.getAsJsonPrimitive("id")?.tryString ?: throw IllegalArgumentException(
            "The Event Item was created successfully, but the response is missing an Event Item Id. Unable to retrieve the event."
        )

        // Added to this so the fetch is disposed with the view model, unlike the refresh and
        // delete streams.
        eventRepository.getEventItem(eventCollectionId, newEventId)
            .ignoreElement()
            .subscribeOn(schedulerProvider.io)
            .subscribe(
                { log.info("Successfully retrieved event $newEventId") },
                { log.error(it) { "An error occurred while trying to retrieve event $newEventId" } }
            )
            .addTo(this)

        onBackPressed()
    }

    internal var log = Logger(EventItemSettingsViewModel::class)

    companion object {
        // onAction matches incoming names against these exact strings.
        private const val FORM_ACTION_CREATED = "created"
        private const val FORM_ACTION_DELETED = "deleted"
        private const val FORM_ACTION_DONE = "done"
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
        private const val FORM_ACTION_SAVE = "save"
    }
}
