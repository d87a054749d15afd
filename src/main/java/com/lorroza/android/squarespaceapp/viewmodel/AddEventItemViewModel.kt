/*
 * Drives the add-event form and opens the new event once it is created. start stores the
 * collection id and publishes the form, and onAction receives the form's results. On a created
 * action the new event id is read from the props and the event is fetched on the IO scheduler. On
 * success a product event is logged and the app routes to the event's content screen. The form
 * closes at once, before the fetch ends.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.google.gson.JsonObject
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.EventRepository
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.util.extensions.tryString
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class AddEventItemViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory,
    private val eventRepository: EventRepository,
    @Named("scheduler_io") private val ioScheduler: Scheduler,
    @Named("scheduler_main") private val mainScheduler: Scheduler,
    private val productEventLogger: ProductEventLogger
) : AbstractFormViewModel() {

    /**
     * This is set in the initialize block of start and read when a created action arrives, so a
     * created action that comes before that block runs throws Kotlin's uninitialized-property
     * exception.
     */
    lateinit var collectionId: String

    internal var log = Logger(AddEventItemViewModel::class)

    fun start(
        websiteId: String,
        collectionId: String,
        authorId: String
    ) {
        initialize {
            this@AddEventItemViewModel.collectionId = collectionId

            val renderable = formConfigurationFactory.addEventItem(websiteId, collectionId, authorId)
            rootForm = FormNavigationRenderable.Push(renderable, true, true)
        }
    }

    override fun onAction(action: String, props: JsonObject?) {
        when (action) {
            FORM_ACTION_CREATED -> onEventItemCreated(props)
            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    private fun onEventItemCreated(props: JsonObject?) {
        if (props == null) {
            throw IllegalArgumentException(
                "Successful Event creation response is empty, unable to retrieve the event"
            )
        }

        // For props such as {"id": "abc"} the event id is "abc". An id for which tryString gives
        // no value throws here, as null props do above.
        val eventId = props.getAsJsonPrimitive("id")?.tryString ?: throw IllegalArgumentException(
            "The Event Item was created successfully, but the response is missing an Event Item " +
                "Id. Unable to retrieve the event."
        )

        eventRepository.getEventItem(collectionId, eventId)
            .ignoreElement()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    log.info { "Successfully retrieved event $eventId" }

                    productEventLogger.pages().onEventItemCreated()

                    route {
                        startContent(
                            type = TemplateItemType.EVENTS,
                            collectionId = collectionId,
                            contentItemId = eventId
                        )
                    }
                },
                {
                    log.error(it) { "An error occurred while trying to retrieve event $eventId" }
                }
            )
            .addTo(this)

        // This runs before the fetch completes, so closeScreen is routed first and startContent
        // follows later, or never if the fetch fails.
        onBackPressed()
    }

    companion object {
        private const val FORM_ACTION_CREATED = "created"
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
    }
}
