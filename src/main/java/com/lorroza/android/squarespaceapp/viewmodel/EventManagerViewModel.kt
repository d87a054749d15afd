/*
 * Drives an event-collection manager screen. start subscribes to the site layout and to account
 * permissions, and pushes the collection title, menu item visibility and errors into subjects the
 * view observes. Menu presses are logged, then turned into routes to settings or to event item
 * creation through the router. Whether a title has been set tells a collection that never loaded
 * apart from one that later disappeared. eventId must be set by start before tabs, menu presses or
 * routes use it.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.datamodel.Filter
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.renderables.EventTabRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.tracking.LegacyEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class EventManagerViewModel @Inject constructor(
    private val siteLayoutRepository: SiteLayoutRepository,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: LegacyEventLogger,
    private val accountPermissionsRepository: AccountPermissionsRepository,
    private val authStore: AuthStore
) : BaseRoutingViewModel<Router>() {

    /**
     * Assigned inside the initialize block of start; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var eventId: String

    private val log = Logger(EventManagerViewModel::class)

    val titleObservable: Subject<String> = BehaviorSubject.create()
    /**
     * Backed by a BehaviorSubject, so a subscriber that arrives late still receives the latest
     * title.
     */
    internal var title: String? by OptionalSubjectDelegate(titleObservable)

    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> = BehaviorSubject.create()

    /**
     * Starts as an empty LinkedHashMap; updates use += to build a new map, so the whole map is
     * assigned through the delegate each time.
     */
    private var menuItemRenderables: Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(menuItemsObservable, LinkedHashMap())

    /**
     * A PublishSubject keeps nothing, so errors emitted before the view subscribes are lost.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error: Throwable? by OptionalSubjectDelegate(errorObservable)


    fun start(eventId: String, startWithNewEvent: Boolean = false) {
        initialize {
            this.eventId = eventId

            // Each layout emission is reduced to the state of the collection whose id matches
            // eventId.
            siteLayoutRepository.observe()
                .map { it.findCollectionById(eventId).toManagerCollectionState() }
                .compose(schedulerProvider.observable())
                .subscribe(
                    { handleCollectionState(it) },
                    {
                        error = it
                        log.error("Error getting the event title", it)
                    })
                .addTo(this)

            accountPermissionsRepository.observe()
                .compose(schedulerProvider.observable())
                .subscribe(
                    { onPermissionsUpdate(it) },
                    {
                        error = it
                        log.error("An error occurred retrieving the users account permission", error)
                    }
                )
                .addTo(this)
        }
        // This check sits outside initialize, so each start call with the flag set routes to
        // creation.
        if (startWithNewEvent) {
            routeToEventItemCreation()
        }
    }


    /**
     * Always two tabs for the same eventId, in a fixed order: upcoming, then past.
     */
    fun getTabRenderables() = listOf(
        EventTabRenderable(
            eventId,
            Filter.UPCOMING,
            R.string.event_tab_upcoming
        ),
        EventTabRenderable(
            eventId,
            Filter.PAST,
            R.string.event_tab_past
        )
    )

    /**
     * Returns true only for the add and settings ids, so any other menu id is left for the caller
     * to handle.
     */
    fun onMenuItemPressed(itemId: Int): Boolean {
        trackMenuItemPress(itemId)
        return when (itemId) {
            R.id.action_add -> {
                onAddEventPressed()
                true
            }
            R.id.action_settings -> {
                onSettingsPressed()
                true
            }
            else -> false
        }
    }

    fun onVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            eventLogger.view("event")
        }
    }

    private fun handleCollectionState(collectionState: ManagerCollectionState) {
        // A null title means no Available state has arrived yet. A missing collection at launch is
        // reported as an error, while one that vanishes after loading closes the manager.
        if (collectionState == ManagerCollectionState.NotAvailable) {
            if (title == null) {
                error = IllegalStateException("Event Collection with id $eventId is not found on initial launch")
                log.error("Unable to load Event Collection", error)
            } else {
                log.info { "Event Collection with id $eventId is no longer available" }
                route { closeManager() }
            }
        } else if (collectionState is ManagerCollectionState.Available) {
            title = collectionState.collection.title
        }
    }

    private fun trackMenuItemPress(itemId: Int) {
        // For any id other than add or settings, else returns early and nothing is logged.
        val item = when (itemId) {
            R.id.action_add -> "addButton"
            R.id.action_settings -> "settingsButton"
            else -> return
        }
        eventLogger.click("event", item)
    }

    private fun onPermissionsUpdate(permissionLevel: AccountPermission) {
        // Only FULL_ACCESS makes the settings item visible; every other permission level hides it.
        val isSettingsItemEnabled = permissionLevel == AccountPermission.FULL_ACCESS
        // Replaces any earlier entry for the settings id, so the latest permission update wins.
        menuItemRenderables += (R.id.action_settings to MenuItemRenderable(isVisible = isSettingsItemEnabled))
    }

    private fun onSettingsPressed() {
        route { startSettings(TemplateItemType.EVENTS, eventId) }
    }

    private fun onAddEventPressed() {
        eventLogger.click("event", "addEventItem")
        routeToEventItemCreation()
    }

    private fun routeToEventItemCreation() {
        // If either id is missing, the method returns without routing and nothing signals the
        // failure.
        val websiteId = authStore.currentAuthId.websiteId ?: return
        val accountId = authStore.currentAuthId.accountId ?: return
        route { startAddEventItemScreen(websiteId, eventId, accountId) }
    }
}
