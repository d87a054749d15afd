/*
 * Runs an event list screen: start fetches site config, then builds paged event items from
 * EventRepository, mapped to renderables that use the site's time zone. Paged data and load status
 * are written to private properties, each delegated to one of the public BehaviorSubjects the view
 * observes. Load status decides whether loading, failed, empty or data views show. Row taps and
 * menu clicks route to content or settings, or raise a delete confirmation alert. start must run
 * before refreshes or clicks, because they read the lateinit fields it sets, and every
 * subscription is tied to this view model through addTo.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.paging.PagedList
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.EventListConverter
import com.lorroza.android.squarespaceapp.datamodel.Filter
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.BoundaryCallbackStatus
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.PaginationResult
import com.lorroza.android.squarespaceapp.db.event.EventItemEntity
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.repository.EventRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.ContentItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.EmptyRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.squarespaceapp.util.SubjectDelegate
import com.lorroza.android.tracking.LegacyEventLogger
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class EventListViewModel @Inject constructor(
        private val eventRepository: EventRepository,
        private val siteConfigRepository: SiteConfigRepository,
        private val eventListConverter: EventListConverter,
        private val schedulerProvider: SchedulerProvider,
        private val eventLogger: LegacyEventLogger
) : BaseRoutingViewModel<Router>() {

    private val log = Logger(EventListViewModel::class)

    /**
     * BehaviorSubject replays its latest value, so a view that subscribes later still gets the
     * current list.
     */
    val dataObservable: Subject<PagedList<ContentItemRenderable>> = BehaviorSubject.create()
    /**
     * Backed by dataObservable through OptionalSubjectDelegate, and read back by the header
     * helpers and both network status handlers.
     */
    private var data: PagedList<ContentItemRenderable>?
            by OptionalSubjectDelegate(dataObservable)

    val alertObservable: Subject<AlertRenderable> = BehaviorSubject.create()
    private var alert: AlertRenderable?
            by OptionalSubjectDelegate(alertObservable)

    val dataVisibleObservable: Subject<Boolean> = BehaviorSubject.create()
    private var dataVisible: Boolean?
            by OptionalSubjectDelegate(dataVisibleObservable)

    val loadingVisibleObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * The only state here with a non-null default of false; the others stay null until first set.
     */
    private var loadingVisible: Boolean
            by SubjectDelegate(loadingVisibleObservable, false)

    val failedVisibleObservable: Subject<Boolean> = BehaviorSubject.create()
    private var failedVisible: Boolean?
            by OptionalSubjectDelegate(failedVisibleObservable)

    val emptyObservable: Subject<EmptyRenderable> = BehaviorSubject.create()
    private var empty: EmptyRenderable?
            by OptionalSubjectDelegate(emptyObservable)

    /**
     * Assigned only in initEventPagination, after site config arrives, so onRefresh checks
     * isInitialized before using it.
     */
    internal lateinit var eventsPagination: PaginationResult<ContentItemRenderable>
    internal lateinit var eventCollectionId: String
    internal lateinit var filter: Filter

    /**
     * Public so that EventListView, which is not a lifecycle owner, can clear it on detach.
     */
    public override fun onCleared() = super.onCleared()

    fun start(eventCollectionId: String, filter: Filter) {
        initialize {
            this.eventCollectionId = eventCollectionId
            this.filter = filter

            // Pagination needs the site's time zone to render dates, so it is only built once site
            // config arrives. If that fails, eventsPagination stays unset and onRefresh only hides
            // the loading indicator.
            siteConfigRepository.get()
                    .toSingleOrError { IllegalStateException("Unable to fetch SiteConfig during EventListViewModel.start()") }
                    .map { it.website.timeZone }
                    .compose(schedulerProvider.single())
                    .subscribe({ timeZone ->
                        initEventPagination(timeZone)
                    }, {
                        // No pagination is built on this path, so only the failed view is shown.
                        failedVisible = true
                        log.error("An error occurred loading site config, a timezone cannot be provided", it)
                    })
                    .addTo(this)
        }
    }

    private fun initEventPagination(timeZone: String) {
        eventsPagination = eventRepository.pagedEventItems(
                eventCollectionId = eventCollectionId,
                filter = filter,
                scheduler = schedulerProvider.getSubscribeScheduler(),
                mapper = { toRenderable(it, timeZone) },
                pageKeyMapper = { it?.nextPageKey }
        )

        eventsPagination.data
                .compose(schedulerProvider.observable())
                .subscribe({
                    data = it
                    // A false dataVisible means the last status hid the list as empty or failed.
                    // New database data reruns the success path with its size, so the screen can
                    // recover. For example, one item arriving after an empty state gives
                    // Success(1), which makes dataVisible true. A null dataVisible, before any
                    // status, skips this.
                    if (dataVisible == false) {
                        onNetworkStatus(BoundaryCallbackStatus.Success(it.size))
                    }
                },
                        { log.error("Error loading event items from database", it) })
                .addTo(this)

        eventsPagination.status
                .compose(schedulerProvider.observable())
                .subscribe { onNetworkStatus(it) }
                .addTo(this)
    }

    fun onRefresh() {
        // Until pagination exists, because site config is still pending or failed, a refresh only
        // clears the loading indicator.
        if (::eventsPagination.isInitialized) eventsPagination.refresh() else loadingVisible = false
    }

    fun shouldShowHeader(index: Int): Boolean {
        // A header appears where a row's workflow state differs from the row before it. For states
        // [A, A, B], headers show at 0 and 2. At index 0, getOrNull(-1) is null, so a first row
        // with a state gets a header. An unloaded row gives null, so it gets no header unless the
        // row before it has a state.
        return data?.getOrNull(index)?.workflowState != data?.getOrNull(index - 1)?.workflowState
    }

    fun getHeaderStringRes(index: Int): Int? {
        return data?.getOrNull(index)?.workflowState?.titleRes
    }

    internal fun onItemSelect(eventItem: EventItemEntity) {
        eventLogger.click("event", "eventItem")
        route {
            startContent(
                    type = TemplateItemType.EVENTS,
                    collectionId = eventCollectionId,
                    contentItemId = eventItem.id
            )
        }
    }

    /**
     * Returns true only for the two handled ids, so the caller knows whether the click was
     * consumed.
     */
    internal fun onMenuItemClick(eventItem: EventItemEntity, menuItemId: Int): Boolean = when (menuItemId) {
        R.id.action_settings -> {
            onSettingsClick(eventItem)
            true
        }
        R.id.action_delete -> {
            onDeleteClick(eventItem)
            true
        }
        else -> false
    }

    private fun onSettingsClick(eventItem: EventItemEntity) {
        eventLogger.click("event", "eventItemSettings")
        route {
            startSettings().forEventItem(eventCollectionId, eventItem.id)
        }
    }

    private fun onDeleteClick(eventItem: EventItemEntity) {
        eventLogger.view("deleteEvent")
        // The alert carries two callbacks: confirm runs the deletion, and cancel only logs the
        // click.
        alert = eventListConverter.convertDeleteAlertRenderable({
            onDeleteConfirmed(eventItem)
        }, {
            eventLogger.click("deleteEvent", "cancel")
        })
    }

    private fun onDeleteConfirmed(eventItem: EventItemEntity) {
        eventLogger.click("deleteEvent", "ok")
        // No view state is changed here; success and failure are only logged.
        eventRepository.deleteEventItem(eventItem)
                .compose(schedulerProvider.completable())
                .subscribe({
                    log.debug { "Successfully deleted event ${eventItem.id} - ${eventItem.title}" }
                }, {
                    log.error("Error occurred deleting event item", it)
                })
                .addTo(this)
    }

    private fun onNetworkStatus(status: BoundaryCallbackStatus) {
        log.debug { "Page loading status: $status" }
        when (status) {
            is BoundaryCallbackStatus.Success -> onNetworkSuccess(status)
            is BoundaryCallbackStatus.Failed -> onNetworkFailed()
            is BoundaryCallbackStatus.Loading -> {
                // Only loading the initial page shows the loading indicator; loading a later page
                // hides it.
                loadingVisible = status.isInitialPage
            }
        }
    }

    /**
     * The item and menu callbacks capture this entity, so each renderable routes for its own
     * event.
     */
    private fun toRenderable(eventItem: EventItemEntity, timeZone: String): ContentItemRenderable {
        return eventListConverter.convertEvent(eventItem, timeZone,
                { onItemSelect(eventItem) },
                { onMenuItemClick(eventItem, it) }
        )
    }

    private fun onNetworkSuccess(status: BoundaryCallbackStatus.Success) {
        // The empty state needs both a null or empty current list and a status that reports zero
        // items. Success(0) with no data gives dataVisible false. Success(5) gives dataVisible
        // true even before the paged list delivers those rows.
        val showEmpty = (data.isNullOrEmpty() && status.numItems == 0)
        loadingVisible = false
        failedVisible = false
        empty = eventListConverter.convertEmptyRenderable(showEmpty, filter)
        dataVisible = !showEmpty
    }

    private fun onNetworkFailed() {
        // On failure the failed view only replaces an empty list; cached rows stay visible. The
        // empty renderable is built with false, so the empty state is never shown on failure.
        val showEmpty = data.isNullOrEmpty()
        loadingVisible = false
        empty = eventListConverter.convertEmptyRenderable(false, filter)
        failedVisible = showEmpty
        dataVisible = !showEmpty
    }
}
