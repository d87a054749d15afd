/*
 * A view model loads the discount list for the selected visibility filter and publishes loading,
 * error, row data and paging state through Rx subjects that back delegated properties. Each fetch
 * pairs one repository page with the site config's enabled features and builds the rows with the
 * delegated list factory. Paging progress is kept in preferences per filter and is reset on start,
 * on refresh, on a filter change and on clear. Call start first: it does the first load and
 * subscribes to the refresh relay. Every subscription is added to the view model with addTo.
 */
package com.lorroza.android.commerce.mvvm.discount

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.business.FeatureConverter
import com.lorroza.android.commerce.business.discount.DiscountsRepository
import com.lorroza.android.commerce.business.discount.RefreshDiscountsRelay
import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.model.discount.DiscountVisibilityState
import com.lorroza.android.commerce.util.DiscountUtils
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.renderables.ErrorItemRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import com.lorroza.android.tracking.product.commerce.DiscountListType
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Calls such as createDiscountList, createErrorItem and createEmptyStateItem have no receiver
 * because the class hands DiscountListFactory to the injected discountListFactory.
 */
@HiltViewModel
internal class DiscountListViewModel @Inject constructor(
    private val discountsRepository: DiscountsRepository,
    private val siteConfigRepository: SiteConfigRepository,
    private val discountListFactory: DiscountListFactory,
    private val schedulerProvider: SchedulerProvider,
    private val authStore: AuthStore,
    private val prefs: PreferenceAccessor,
    private val refreshDiscountsRelay: RefreshDiscountsRelay,
    private val productEventLogger: CommerceProductEventLogger,
    loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>(), DiscountListFactory by discountListFactory {

    private val logger = loggerFactory.create(this)

    /**
     * A BehaviorSubject replays the latest loading flag to a view that subscribes later.
     */
    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isLoading: Boolean by ExtendedDelegates.subject(loadingObservable, false)

    /**
     * A PublishSubject does not replay, so an error is only seen by observers subscribed when it
     * is emitted.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    /**
     * Also a PublishSubject: a view that subscribes after an emission waits for the next list.
     */
    val dataObservable: Subject<List<ListItemRenderable>> = PublishSubject.create()
    private var data: List<ListItemRenderable> by ExtendedDelegates.subject(dataObservable, emptyList())

    val isPagingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isPaging: Boolean by ExtendedDelegates.subject(isPagingObservable, false)

    /**
     * Holds only the latest next-page subscription, so a filter change can cancel a page that is
     * still loading.
     */
    private var nextPageDisposable: Disposable? = null

    /**
     * Picks which list is fetched and which preference entry supplies hasNextPage and offset.
     */
    var visibilityState = DiscountVisibilityState.ACTIVE
        internal set

    /**
     * Read from preferences on each access, so it follows the current filter.
     */
    private val hasNextPage: Boolean
        get() = prefs.hasNextDiscountsPage(visibilityState)

    // Start of the next page for the current filter, 0 when unknown or not a number
    private val offset: Int
        get() = prefs.getNextDiscountsPageStart(visibilityState)?.toIntOrNull() ?: 0

    /**
     * Pagination is reset before the first fetch so it starts from the first page. The refresh
     * flag makes that fetch drive the loading indicator.
     */
    fun start() {
        resetPagination()
        fetchDiscountsOnInitialLoadOrRefresh(refreshRequested = true)
        observeRefreshDiscountsRelay()
    }

    /**
     * Shared by the first load and by relay refreshes. With refreshRequested the paging entries
     * are cleared before offset is read, and loading is shown for the request.
     */
    fun fetchDiscountsOnInitialLoadOrRefresh(refreshRequested: Boolean = false) {
        if (refreshRequested) resetPagination()
        // zipWith waits for both the discount page and the feature list; if either fails, the
        // error handler runs. Features are converted for the current auth's website id and decide
        // the auto-triggered and limited flags.
        discountsRepository.fetchDiscountList(visibilityState, offset)
            .zipWith(
                siteConfigRepository.get().toObservable().map { it.features.enabledFeatures }
                    .flatMapIterable { FeatureConverter.fromEnabledFeatures(it, authStore.currentAuthId.websiteId) }
                    .toList()
            ) { discounts: List<Discount>, features ->
                createDiscountList(
                    discounts,
                    DiscountUtils.areAutoTriggeredDiscountsEnabled(features),
                    DiscountUtils.areLimitedDiscountsEnabled(features),
                    visibilityState,
                    this::goToDiscountDetail
                )
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnSubscribe { if (refreshRequested) isLoading = true }
            .doAfterTerminate { if (refreshRequested) isLoading = false }
            .doOnEvent { _, _ ->
                if (isPaging) {
                    // doOnEvent runs on success and on error before the subscriber, so the
                    // progress footer is gone before data is replaced.
                    data -= ProgressFooter
                    isPaging = false
                }
            }
            .subscribe(
                { discounts ->
                    logger.info { "Successfully fetched discounts from remote" }
                    // An empty page here does not yet say whether any discounts exist at all, so
                    // handleNoDiscounts asks the repository.
                    if (discounts.isEmpty()) {
                        handleNoDiscounts()
                    } else {
                        // The filter row always comes first, above the discount rows.
                        data = listOf(createFilterItem()) + discounts
                    }
                },
                { throwable: Throwable ->
                    logger.error(throwable, "Failed fetching discounts on initial load")
                    // With nothing on screen the list becomes a single error row. Otherwise the
                    // loaded rows stay and the throwable goes to errorObservable.
                    if (data.isEmpty()) {
                        data = listOf(createErrorItem())
                    } else {
                        error = throwable
                    }
                }
            ).addTo(this)
    }

    /**
     * Covers filter changes, next-page requests and plain reloads; the flags pick the loading
     * behavior and how the result is merged into data.
     */
    fun fetchDiscounts(
        filterChanged: Boolean = false,
        nextPageRequested: Boolean = false
    ) {
        // Only one page request runs at a time; a filter change cancels it, otherwise isPaging is
        // cleared in doOnEvent.
        if (isPaging) {
            // Example: isPaging true, filterChanged false → return, so a second scroll request is
            // dropped while a page loads.
            if (!filterChanged) return
            nextPageDisposable?.dispose()
            data -= ProgressFooter
            isPaging = false
        }

        // When preferences say the current filter has no more pages, a next-page call does
        // nothing.
        if (nextPageRequested && !hasNextPage) {
            return
        }

        // After an error row no fetch runs from here; only a refresh, which does not go through
        // this check, can replace it.
        if (data.lastOrNull() is ErrorItemRenderable) {
            return
        }

        if (nextPageRequested) {
            // The footer is added before the request, and doOnEvent removes it when the request
            // ends either way.
            data += ProgressFooter
            isPaging = true
        }

        discountsRepository.fetchDiscountList(visibilityState, offset)
            .zipWith(
                siteConfigRepository.get().toObservable().map { it.features.enabledFeatures }
                    .flatMapIterable { FeatureConverter.fromEnabledFeatures(it, authStore.currentAuthId.websiteId) }
                    .toList()
            ) { discounts: List<Discount>, features ->
                createDiscountList(
                    discounts,
                    DiscountUtils.areAutoTriggeredDiscountsEnabled(features),
                    DiscountUtils.areLimitedDiscountsEnabled(features),
                    visibilityState,
                    ::goToDiscountDetail
                )
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnSubscribe { if (filterChanged) isLoading = true }
            .doAfterTerminate { if (filterChanged) isLoading = false }
            .doOnEvent { _, _ ->
                if (isPaging) {
                    data -= ProgressFooter
                    isPaging = false
                }
            }
            .subscribe(
                { discounts ->
                    logger.info { "Successfully fetched discounts from remote" }
                    // An empty next page keeps the loaded list; other empty responses show the
                    // filter and the empty-state item.
                    data = when {
                        // Example: nextPageRequested true, filterChanged false, empty page → this
                        // case is skipped and the next-page case appends nothing, so the list
                        // stays as it was.
                        discounts.isEmpty() && (filterChanged || !nextPageRequested) -> listOf(createFilterItem(), createEmptyStateItem(visibilityState))
                        filterChanged -> listOf(createFilterItem()) + discounts
                        // Appends to data after doOnEvent has removed the footer, so the footer
                        // never ends up between pages.
                        nextPageRequested -> data + discounts
                        else -> listOf(createFilterItem()) + discounts
                    }
                },
                { throwable: Throwable ->
                    logger.error(throwable, "Failed fetching discounts")
                    // On a filter change the old rows belong to another filter, so they are
                    // replaced with the filter row and an error row, and the filter can still be
                    // changed.
                    if (data.isEmpty() || filterChanged) {
                        data = listOf(createFilterItem(), createErrorItem())
                    } else {
                        error = throwable
                    }
                }
            ).also { if (nextPageRequested) nextPageDisposable = it }.addTo(this)
    }

    /**
     * Clears stored paging for every filter, so a new view model starts from the first page.
     */
    override fun onCleared() {
        super.onCleared()
        resetPagination()
    }

    fun trackListView() {
        // An exhaustive mapping: a new DiscountVisibilityState value will not compile until it is
        // handled here.
        val listType = when (visibilityState) {
            DiscountVisibilityState.ACTIVE -> DiscountListType.ACTIVE
            DiscountVisibilityState.SCHEDULED -> DiscountListType.SCHEDULED
            DiscountVisibilityState.INACTIVE -> DiscountListType.INACTIVE
        }
        productEventLogger.discounts().onDiscountListView(listType)
    }

    /**
     * Only called after an empty first load or refresh. Without any discounts the empty state has
     * no filter row; otherwise it shows the filter plus that filter's empty state.
     */
    private fun handleNoDiscounts() {
        discountsRepository.hasAnyDiscounts()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { hasAnyDiscounts ->
                    data = if (!hasAnyDiscounts) {
                        listOf(createEmptyStateItem())
                    } else {
                        listOf(
                            createFilterItem(),
                            createEmptyStateItem(visibilityState)
                        )
                    }
                },
                { throwable ->
                    logger.error(throwable, "Failed handling no visible discounts")
                    // The error row has no filter row after it, and fetchDiscounts will not run
                    // while it is last.
                    data = listOf(createErrorItem())
                }
            ).addTo(this)
    }

    /**
     * Each relay emission runs a full refresh with loading shown and pagination reset.
     */
    private fun observeRefreshDiscountsRelay() {
        refreshDiscountsRelay.refreshDiscountsBridge
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({
                fetchDiscountsOnInitialLoadOrRefresh(refreshRequested = true)
            }, { throwable ->
                logger.error(throwable, "Failed observing discount refresh relay")
            }).addTo(this)
    }

    /**
     * Passed to the list factory as the click handler for a row; it routes by the discount id.
     */
    internal fun goToDiscountDetail(discount: Discount) {
        route {
            showDiscountDetails(discount.id)
        }
    }

    /**
     * The callback gets the chosen filter value (named newOffset). The state is set before
     * tracking and fetching so both use the new filter.
     */
    private fun createFilterItem(): ListItemRenderable = createFilterItem(visibilityState) { newOffset ->
        visibilityState = newOffset
        trackListView()
        // Reset before the fetch so offset for the new filter is read after its paging entry is
        // cleared.
        resetPagination()
        fetchDiscounts(filterChanged = true, nextPageRequested = false)
    }

    /**
     * All three filters are cleared, not only the current one, so switching back to a filter does
     * not reuse an old page position.
     */
    private fun resetPagination() {
        prefs.apply {
            setDiscountsPagination(DiscountVisibilityState.ACTIVE, false, null)
            setDiscountsPagination(DiscountVisibilityState.SCHEDULED, false, null)
            setDiscountsPagination(DiscountVisibilityState.INACTIVE, false, null)
        }
    }

}
