/*
 * Drives an order list screen by loading orders for the selected status on the io scheduler,
 * turning them into renderables through the delegated OrderListFactory, and exposing list,
 * loading, paging, error and refresh-needed state as Rx subjects. Paging position is kept in
 * preferences for each status; it is read through pager and hasNextPage and cleared by
 * resetPagination before initial loads and before filter or sort reloads. start must be called
 * first: it resets paging, loads the first page and listens to the refresh bridge. Callbacks on
 * the filter item change status or sort order and reload through onFetchOrders. Each subscription
 * is tied to this view model through addTo.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import com.lorroza.android.commerce.business.PaginationUtils
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.business.order.sort.OrderSortFieldOption
import com.lorroza.android.commerce.business.sort.SortOrderingOption
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge
import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.external.api.model.order.CommerceOrder
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.mvvm.order.renderable.OrderListErrorItemRenderable
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commerce.ui.conversion.OrderListFactory
import com.lorroza.android.commerce.ui.presenter.order.OrderSortHelper
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.core.util.TransitionType
import com.lorroza.android.renderables.ErrorItemRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.android.squarespaceapi.RangePager
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Implements OrderListFactory by delegating to orderListFactory, so the unqualified
 * createOrderList, createEmptyStateItem and createErrorItem calls, and the named-argument
 * createFilterItem call, go to that factory.
 */
@HiltViewModel
class OrderListViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val orderListFactory: OrderListFactory,
    private val productEventLogger: ProductEventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val orderSortHelper: OrderSortHelper,
    private val refreshOrdersBridge: RefreshOrdersBridge,
    private val prefs: PreferenceAccessor,
    loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>(), OrderListFactory by orderListFactory {

    private val logger = loggerFactory.create(this)
    /**
     * Behavior subjects replay their latest value to new subscribers, but the Publish subjects for
     * errors and data do not, so a late subscriber misses the last emitted list.
     */
    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    val dataObservable: Subject<List<ListItemRenderable>> = PublishSubject.create()
    val isPagingObservable: Subject<Boolean> = BehaviorSubject.create()
    val refreshRequiredObservable: Subject<Boolean> = BehaviorSubject.create()

    /**
     * Selects which orders are fetched and keys the sort order and pagination lookups, so every
     * change must happen before the next reload.
     */
    internal var status: Status = Status.PENDING
    private var isLoading by ExtendedDelegates.subject(loadingObservable, default = false)
    private var isRefreshRequired by ExtendedDelegates.subject(refreshRequiredObservable, default = false)
    internal var isPaging by ExtendedDelegates.subject(isPagingObservable, default = false)
    internal var data by ExtendedDelegates.subject(dataObservable, default = listOf<ListItemRenderable>())
    private var error by ExtendedDelegates.optionalSubject(errorObservable)

    /**
     * Recomputed on every read, so it always follows the current status.
     */
    private val sortOrder: SortOrderingOption
        get() = orderSortHelper.getSortOrder(status)

    private val hasNextPage: Boolean
        get() = prefs.hasNextOrderPage(status)

    fun start() {
        resetPagination()
        // Initial Load Data
        onInitialLoadOrRefreshOrders()
        observeRefreshOrdersRelay()
    }

    /**
     * The guards run in order: an in-flight page, no further page for a paging request, or a
     * trailing error item each end the call before any request starts.
     */
    fun onFetchOrders(
        filterChanged: Boolean = false,
        sortOrderChanged: Boolean = false,
        nextPageRequested: Boolean = false
    ) {
        // Prevent pagination while fetching
        if (isPaging) return

        // Prevent additional paging requests if no next page
        if (nextPageRequested && !hasNextPage) return

        // Prevent paging when showing local error state
        if (data.lastOrNull() is ErrorItemRenderable) return

        // The footer is appended and isPaging is set before the request, so the spinner shows and
        // further calls are blocked until the response arrives.
        if (nextPageRequested) {
            data += ProgressFooter
            isPaging = true
        }
        // The pager is read at this moment, so it reflects the status and stored page start at
        // subscription.
        orderRepository.fetchOrdersList(status = status, pager = pager)
            .map { orderList -> createOrderList(orderList, this::onItemSelected) }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnEvent { _, _ ->
                if (isPaging) {
                    // doOnEvent fires on success and error before the subscriber, so the footer is
                    // gone before the next-page branch builds on data, and it never ends up in the
                    // middle of the list.
                    data -= ProgressFooter
                    isPaging = false
                }
            }
            .subscribe({ orders: List<ListItemRenderable> ->
                data = when {
                    // The empty state applies only to fresh loads. An empty next page with no
                    // filter or sort change falls to the paging branch and appends nothing,
                    // leaving the list as it was.
                    orders.isEmpty() && !nextPageRequested -> listOf(
                        this.createFilterItem(),
                        this.createEmptyStateItem(status)
                    )
                    // After a filter or sort change the sort label stays visible and the whole
                    // list is replaced by the new first page.
                    filterChanged || sortOrderChanged -> {
                        val filterItem = createFilterItem(isSortLabelVisible = true)
                        listOf(filterItem) + orders
                    }
                    nextPageRequested -> {
                        // This branch expects index 0 to be the filter item. Once paging starts,
                        // it redraws that item with the sort label hidden and appends the new page
                        // after the existing rows.
                        data.mapIndexed { index, renderable ->
                            var redrawnRenderable = renderable
                            if (
                                index == 0 &&
                                (redrawnRenderable as OrderListFilterItemRenderable)
                                    .sortOrderLabel.isVisible
                            ) {
                                redrawnRenderable = createFilterItem(isSortLabelVisible = false)
                            }
                            redrawnRenderable
                        } + orders
                    }
                    else -> {
                        // A plain reload with no flags shows the filter item without the sort
                        // label.
                        val filterItem = createFilterItem(isSortLabelVisible = false)
                        listOf(filterItem) + orders
                    }
                }
            }, { e ->
                logger.error(e, "Failed fetching orders")
                // On failure the list is replaced by the filter and an error item, so the user can
                // still change status.
                data = listOf(
                    createFilterItem(),
                    createErrorItem()
                )
            })
            .addTo(this)
    }

    /**
     * Resetting first makes pager fall back to the first page. The loading flag is toggled only
     * for user-requested refreshes, not for the initial load.
     */
    fun onInitialLoadOrRefreshOrders(refreshRequested: Boolean = false) {
        resetPagination()
        orderRepository.fetchOrdersList(status = status, pager = pager)
            .map { orderList -> createOrderList(orderList, this::onItemSelected) }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnSubscribe { if (refreshRequested) isLoading = true }
            .doAfterTerminate { if (refreshRequested) isLoading = false }
            .subscribe({ orders: List<ListItemRenderable> ->
                when {
                    orders.isEmpty() -> {
                        // Handle no orders
                        handleNoOrders()
                    }
                    else -> {
                        // Unlike onFetchOrders, this keeps the default filter item with its sort
                        // label visible.
                        data = listOf(createFilterItem()) + orders
                    }
                }
            }, { e ->
                logger.error(e, "Failed refreshing or initially loading orders")
                when {
                    // With nothing on screen, an error item is shown. If an
                    // OrderListErrorItemRenderable is already present, nothing happens. Otherwise
                    // the current list is kept and only the error is emitted.
                    data.isEmpty() -> data = listOf(createErrorItem())
                    data.none { it is OrderListErrorItemRenderable } -> {
                        // If the backing data isn't empty
                        // and no error item is displayed yet,
                        // just emit the error through errorObservable.
                        error = e
                    }
                }
            })
            .addTo(this)
    }

    /**
     * Clears the stored paging for all statuses so a new instance starts from the first page.
     */
    override fun onCleared() {
        super.onCleared()
        resetPagination()
    }

    /**
     * Separates an empty status, which shows the filter plus a status-specific empty state, from a
     * site with no orders at all, which shows only a generic empty state without the filter.
     */
    private fun handleNoOrders() {
        orderRepository.hasAnyOrders()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({ hasOrders ->
                data = when {
                    hasOrders -> {
                        // If any orders exist for the site in any status,
                        // then we need to include the filter item
                        listOf(
                            createFilterItem(),
                            createEmptyStateItem(status)
                        )
                    }
                    else -> {
                        listOf(createEmptyStateItem())
                    }
                }
            }, { e ->
                logger.error(e, "Failed handling no visible orders")
                data = listOf(createErrorItem())
            })
            .addTo(this)
    }

    private fun observeRefreshOrdersRelay() {
        refreshOrdersBridge.refreshAllOrdersBridgeRelay
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                // Any emission only signals that orders changed; the value itself is not used
                {
                    // Only sets the flag for observers. No reload happens here.
                    isRefreshRequired = true
                },
                { e ->
                    logger.error(e, "Failed getting data from refresh orders relay")
                }
            )
            .addTo(this)
    }

    /**
     * Wraps the factory method with the current status and sort order. In both callbacks the state
     * change comes before resetPagination and the fetch, so pager is built for the new status or
     * order.
     */
    private fun createFilterItem(isSortLabelVisible: Boolean = true): ListItemRenderable {
        return createFilterItem(
            status = status,
            sortOrder = sortOrder,
            isSortLabelVisible = isSortLabelVisible,
            onStatusSelected = { newStatus ->
                status = newStatus
                trackListView()
                resetPagination()
                onFetchOrders(filterChanged = true)
            },
            onSortOrderClicked = {
                orderSortHelper.reverseSortOrder(
                    status,
                    OrderSortFieldOption.SUBMITTED_ON,
                    sortOrder
                )
                trackSortOrderChange()
                resetPagination()
                onFetchOrders(sortOrderChanged = true)
            }
        )
    }

    /**
     * Reports the list view for the current status.
     */
    fun trackListView() {
        productEventLogger.order().onListView(status)
    }

    internal fun trackSortOrderChange() {
        // Read after reverseSortOrder in the sort callback, so the event carries the new order:
        // ascending becomes true, descending false.
        val sortOrderOption = orderSortHelper.getSortOrder(status)
        productEventLogger.order().onSortOrderChanged(
            status,
            when (sortOrderOption) {
                SortOrderingOption.ASCENDING -> true
                SortOrderingOption.DESCENDING -> false
            }
        )
    }

    internal fun onItemSelected(order: Order) {
        // Opens the detail screen for the tapped order using the slide transition.
        route { showOrderDetail(order.id, TransitionType.SLIDE_IN_SLIDE_OUT) }
    }

    private fun resetPagination() {
        // Every status gets no next page and a null start, not just the current one, so switching
        // filters also starts from the first page.
        prefs.setOrderPagination(Status.PENDING, false, null)
        prefs.setOrderPagination(Status.COMPLETED, false, null)
        prefs.setOrderPagination(Status.CANCELLED, false, null)
    }

    private val pager: RangePager
        get() {
            // The stored start is read even when unused. With hasNextPage true the request
            // continues from pageStart; after a reset it falls back to the first page, both keyed
            // on submission date in the current direction.
            val pageStart = prefs.getNextOrderPageStart(status)
            val isSortOrderAscending = sortOrder == SortOrderingOption.ASCENDING
            return if (hasNextPage) {
                PaginationUtils.nextPager(CommerceOrder.SUBMITTED_ON, pageStart, isSortOrderAscending)
            } else PaginationUtils.firstPager(CommerceOrder.SUBMITTED_ON, isSortOrderAscending)
        }
}
