/*
 * Loads and shows the merchant's orders for one selected status, a page at a time, and publishes
 * loading, error, list and refresh-needed state through subjects that delegated properties write
 * into. start triggers the first load and begins listening to the refresh bridge. Paging position
 * and has-next-page are kept in PreferenceAccessor per status, and resetPagination rewrites them
 * before each fresh load. Each successful load shows a list that starts with the filter/sort item
 * and then the orders. A ProgressFooter at the end of the list marks a next-page request that is
 * still running.
 */
package com.lorroza.android.commerce.ui.presenter.order

import androidx.annotation.VisibleForTesting
import com.lorroza.android.commerce.business.PaginationUtils
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.business.order.RefreshOrdersBridge
import com.lorroza.android.commerce.business.order.sort.OrderSortFieldOption
import com.lorroza.android.commerce.business.sort.SortOrderingOption
import com.lorroza.android.commerce.common.extensions.rx.addTo
import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.core.util.TransitionType
import com.lorroza.android.commerce.external.api.model.order.CommerceOrder
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commerce.ui.conversion.OrderListFactory
import com.lorroza.android.commerce.ui.viewmodel.BaseViewModel
import com.lorroza.android.commerce.ui.viewmodel.order.OrderListFilterItemRenderable
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.android.squarespaceapi.RangePager
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * Route actions come from BaseViewModel. orderDetailRedesignEnabled only picks which order detail
 * screen is opened.
 */
internal class OrderListViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val orderListFactory: OrderListFactory,
    private val productEventLogger: ProductEventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val orderSortHelper: OrderSortHelper,
    private val refreshOrdersBridge: RefreshOrdersBridge,
    private val prefs: PreferenceAccessor,
    private val orderDetailRedesignEnabled: Boolean,
    loggerFactory: Logger.Factory
) : BaseViewModel() {

    private val logger = loggerFactory.create(this)

    // region Properties

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Writes go into loadingObservable. Because it is a BehaviorSubject, a late subscriber still
     * gets the latest loading state.
     */
    private var isLoading by ExtendedDelegates.subject(loadingObservable, false)

    val errorObservable: Subject<Throwable> = PublishSubject.create()
    /**
     * errorObservable is a PublishSubject, so an error reaches only the observers subscribed when
     * it happens; nothing is replayed.
     */
    private var error by ExtendedDelegates.optionalSubject(errorObservable)

    val dataObservable: Subject<List<ListItemRenderable>> = PublishSubject.create()
    /**
     * Every reassignment of this list is pushed through dataObservable. The paging logic below
     * reads it back, so it has to match what is shown on screen.
     */
    @VisibleForTesting internal var data by ExtendedDelegates.subject(dataObservable, listOf())

    val refreshRequiredObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Set to true when the refresh bridge emits; nothing here sets it back to false.
     */
    private var isRefreshRequired by ExtendedDelegates.subject(refreshRequiredObservable, false)

    /**
     * Drives the fetch query, the sort order lookup and which stored pagination entry is used. The
     * filter item's status callback changes it.
     */
    @VisibleForTesting internal var status = Status.PENDING

    /**
     * Read from the helper on every access, so a reversal done in onSortOrderClicked is seen by
     * the next pager and filter item.
     */
    private val sortOrder: SortOrderingOption
        get() = orderSortHelper.getSortOrder(status)
    // endregion

    // region Initialization

    fun start() {
        // Clearing the stored pages first makes the initial load request the first page rather
        // than a stale offset.
        resetPagination()
        onInitialLoadOrRefreshOrders()
        observeRefreshOrdersRelay()
    }

    // endregion

    // region Data Operations

    fun onFetchOrders(
        filterChanged: Boolean = false,
        sortOrderChanged: Boolean = false,
        nextPageRequested: Boolean = false
    ) {
        // Do not fetch if we are already paging
        if (isPaging()) return

        // Exit if no next page
        if (nextPageRequested && !hasNextPage) return

        // Show loading indicator if fetching next page
        if (nextPageRequested) data = data + ProgressFooter

        // A footer removed in doOnEvent is already gone when the branches below read data. Paging
        // assumes the first item is an OrderListFilterItemRenderable, because of the cast. For
        // example, with [filter(label visible), o1..o20] and a page of o21..o40, the result is
        // [filter(label hidden), o1..o40]. A filter or sort change replaces the whole list. An
        // empty non-page result shows the filter plus the status-specific empty state.
        orderRepository
            .fetchOrdersList(status, pager)
            .map { createOrderListItems(it) }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            // Handle hiding loading indicator if fetching next page
            .doOnEvent { _, _ -> if (isPaging()) data = data - ProgressFooter }
            .subscribe({ orders ->
                // Handle updated filter item
                data = if (orders.isNullOrEmpty() && !nextPageRequested) listOf(createFilterItem(), createEmptyStateItem(status))
                        // Instantly re-apply filter and sort order
                        else if (filterChanged || sortOrderChanged) listOf(createFilterItem()) + orders
                    // Otherwise handle next page request
                    else if (nextPageRequested) data.mapIndexed { index, it ->
                        // Ensure we are maintaining the updated sort order label
                        if (index == 0 && (it as OrderListFilterItemRenderable).sortOrderLabel.isVisible) createFilterItem(false) else it
                    } + orders
                    // Handle regular orders received signal. We do this so we hide the sortOrderLabel from the filter item
                    else listOf(createFilterItem(false)) + orders
            }, { e ->
                logger.error(e, "Failed fetching orders")

                // Any failure, including a next-page failure, replaces the whole list, so orders
                // already loaded are dropped.
                data = listOf(createFilterItem(), createErrorItem())
            })
            .addTo(this)
    }

    @VisibleForTesting
    fun onInitialLoadOrRefreshOrders(refreshRequested: Boolean = false) {
        // Resetting here makes pager build a first-page request for the current sort direction.
        resetPagination()

        orderRepository
            .fetchOrdersList(status, pager)
            .map { createOrderListItems(it) }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnSubscribe { if (refreshRequested) isLoading = true }
            .doAfterTerminate { if (refreshRequested) isLoading = false }
            .subscribe({ orders ->
                when {
                    // An empty result needs a second query to tell "no orders at all" apart from
                    // "none with this status".
                    orders.isNullOrEmpty() -> handleNoOrders()
                    else -> data = listOf(createFilterItem()) + orders
                }
            }, { e ->
                logger.error(e, "Failed refreshing or initially loading orders")

                // Cases are checked in order. If nothing is shown yet, an error row appears. If
                // orders are shown, the list stays and the error goes to errorObservable. If an
                // error row is already shown, nothing changes.
                when {
                    data.isEmpty() -> data = listOf(createErrorItem())
                    data.none { it is OrderListErrorItemRenderable } -> error = e
                }
            })
            .addTo(this)
    }

    /**
     * Subscriptions added with addTo(this) are presumably released by the super call. The stored
     * pagination is then cleared so no saved page position outlives this model.
     */
    override fun onCleared() {
        super.onCleared()
        resetPagination()
    }
    // endregion

    // region Helper Methods

    /**
     * Handles the UI updates for when no visible orders are found given the current status
     */
    private fun handleNoOrders() {
        // If there are no orders at all, only the generic empty state is shown, without a filter.
        // Otherwise the filter stays so the user can switch to a status that has orders.
        orderRepository
            .hasAnyOrders()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({ hasAnyOrders ->
                data = when {
                    !hasAnyOrders -> listOf(createEmptyStateItem())
                    else -> listOf(createFilterItem(), createEmptyStateItem(status))
                }
            }, { e ->
                logger.error(e, "Failed handling no visible orders")

                data = listOf(createErrorItem())
            })
            .addTo(this)
    }

    /**
     * When we receive an update from our refresh bridge it's required that we refresh orders
     */
    private fun observeRefreshOrdersRelay() {
        // Only raises the refresh flag; no fetch starts here.
        refreshOrdersBridge
            .refreshAllOrdersBridgeRelay
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({
                isRefreshRequired = true
            }, { e ->
                logger.error(e, "Failed getting data from refresh orders relay")
            })
            .addTo(this)
    }
    // endregion

    // region Domain Conversion

    private fun createFilterItem(isSortLabelVisible: Boolean = true) =
        orderListFactory.createFilterItem(
            status,
            sortOrder,
            isSortLabelVisible = isSortLabelVisible,
            onStatusSelected = { status ->
                this@OrderListViewModel.status = status
                trackListView()

                resetPagination()
                onFetchOrders(filterChanged = true)
            },
            onSortOrderClicked = {
                orderSortHelper.reverseSortOrder(status, OrderSortFieldOption.SUBMITTED_ON, sortOrder)
                trackSortOrderChange()

                resetPagination()
                onFetchOrders(sortOrderChanged = true)
            })

    /**
     * Called from the status callback after status is reassigned, so the newly selected status is
     * logged.
     */
    fun trackListView() = productEventLogger.order().onListView(status)

    @VisibleForTesting
    internal fun trackSortOrderChange() = productEventLogger.order().onSortOrderChanged(status, when (orderSortHelper.getSortOrder(status)) {
        SortOrderingOption.ASCENDING -> true
        SortOrderingOption.DESCENDING -> false
    })

    private fun createEmptyStateItem(status: Status) = orderListFactory.createEmptyStateItem(status)

    private fun createEmptyStateItem() = orderListFactory.createEmptyStateItem()

    private fun createErrorItem() = orderListFactory.createErrorItem()

    /**
     * Each row gets onItemSelected as its click handler.
     */
    private fun createOrderListItems(orders: List<Order>) = orderListFactory.createOrderList(orders, ::onItemSelected)
    // endregion

    @VisibleForTesting
    internal fun onItemSelected(order: Order) = when {
        // Both branches open the tapped order's id with the same slide transition; only the target
        // screen differs.
        orderDetailRedesignEnabled -> route { showOrderDetail(order.id, TransitionType.SLIDE_IN_SLIDE_OUT) }
        else -> route { showOrderDetailsLegacy(order.id, TransitionType.SLIDE_IN_SLIDE_OUT) }
    }

    // region Helpers
    /**
     * Resets pagination when view is sorted, filtered, or refreshed
     */
    private fun resetPagination() {
        // All three statuses are cleared, not only the current one. The reset writes false and
        // null for each, so switching status also starts a fresh listing.
        prefs.setOrderPagination(Status.PENDING, false, null)
        prefs.setOrderPagination(Status.COMPLETED, false, null)
        prefs.setOrderPagination(Status.CANCELLED, false, null)
    }

    private val hasNextPage
        get() = prefs.hasNextOrderPage(status)

    /**
     * A trailing ProgressFooter both shows the spinner and blocks overlapping fetches in
     * onFetchOrders.
     */
    private fun isPaging() = data.lastOrNull() is ProgressFooter

    /**
     * Orders are paged by submission time in the current sort direction. When a next page is
     * recorded, the stored start position is used; otherwise the first page is requested.
     */
    private val pager: RangePager
        get() = prefs.getNextOrderPageStart(status).let { start -> (sortOrder == SortOrderingOption.ASCENDING).let { ascending ->
            when {
                hasNextPage -> PaginationUtils.nextPager(CommerceOrder.SUBMITTED_ON, start, ascending)
                else -> PaginationUtils.firstPager(CommerceOrder.SUBMITTED_ON, ascending)
            }
        }}
    // endregion
}
