/*
 * Drives an order search list. onFetchOrders requests a page of matching orders from
 * OrderRepository on the io scheduler, turns it into list items whose taps call onItemSelected,
 * and publishes the result on the main scheduler. Loading, error, data and route values are
 * properties backed by subjects that observers subscribe to. Paging state is kept in
 * PreferenceAccessor and cleared by resetPagination on start, on a changed query and on clear.
 */
package com.lorroza.android.commerce.ui.presenter.order

import com.lorroza.android.commerce.business.PaginationUtils
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.external.api.model.order.CommerceOrder
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.ui.conversion.OrderListFactory
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.core.util.TransitionType
import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.android.squarespaceapi.RangePager
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import com.lorroza.android.tracking.product.commerce.UniversalSearchTab
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
internal class OrderSearchViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val orderListFactory: OrderListFactory,
    private val schedulerProvider: SchedulerProvider,
    private val prefs: PreferenceAccessor,
    private val productEventLogger: CommerceProductEventLogger,
    loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>() {

    private val logger = loggerFactory.create(this)

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create<Boolean>()
    /**
     * Starts false, and only first-page fetches toggle it; follow-up pages show a ProgressFooter
     * instead.
     */
    private var isLoading by ExtendedDelegates.subject(loadingObservable, false)

    val errorObservable: Subject<Throwable> = PublishSubject.create<Throwable>()
    private var error by ExtendedDelegates.optionalSubject(errorObservable)

    val dataObservable: Subject<List<ListItemRenderable>> = PublishSubject.create()
    internal var data by ExtendedDelegates.subject(dataObservable, emptyList())

    val openOrderRouteObservable: Subject<Route<Router>> = PublishSubject.create()
    private var route by ExtendedDelegates.optionalSubject(openOrderRouteObservable)

    /**
     * The last submitted query; it is null until the first fetch, so any first query counts as
     * changed.
     */
    internal var query: String? = null

    fun start() {
        initialize {
            resetPagination()
        }
    }

    fun onFetchOrders(query: String) {
        // A trailing ProgressFooter means a follow-up page is still loading; returning here stops
        // a second request that would append duplicate rows.
        if (isPaging()) {
            return
        }

        val searchQueryChanged = query != this.query

        // The query is unchanged and prefs report no further page, so there is nothing new to
        // fetch.
        if (!searchQueryChanged && !prefs.hasNextSearchOrderPage()) {
            return
        }

        if (searchQueryChanged) {
            resetPagination()
        }

        // Example: the first search for "shoes" gets offset 0 and replaces the list; repeating
        // "shoes" while prefs hold a next start of 20 gets offset 20, shows the footer and appends
        // the results.
        val offset = when (searchQueryChanged) {
            false -> prefs.nextSearchOrderPageStart
            true -> 0
        }

        // Show a progress footer while loading a follow-up page
        if (offset > 0) {
            data = data + ProgressFooter
        }

        this.query = query

        orderRepository.fetchOrderSearchList(query, getPager(offset), offset)
            .map { orderListFactory.createOrderList(it, ::onItemSelected) }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnEvent { _, _ ->
                if (isPaging()) {
                    // doOnEvent runs on both success and error before the subscriber, so the
                    // footer is gone before a page is appended or an error is set.
                    data = data - ProgressFooter
                }
            }
            .doOnSubscribe {
                // Only a first-page load, where the list is being replaced, toggles the loading
                // flag.
                if (offset == 0) {
                    isLoading = true
                }
            }
            .doAfterTerminate {
                if (offset == 0) {
                    isLoading = false
                }
            }
            .subscribe({ orders ->
                data = when (offset) {
                    0 -> orders
                    else -> data + orders
                }
            }, { e ->
                logger.error(e, "Failed searching orders")
                // The failed page is not appended, and for follow-up pages the footer has already
                // been removed.
                error = e
            }).addTo(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the stored search paging so a later search starts from the first page.
        resetPagination()
    }

    private fun onUserTapsItemFromSearch() {
        productEventLogger.search().onUserTapsItemFromSearch(UniversalSearchTab.ORDERS)
    }

    internal fun onItemSelected(order: Order) {
        onUserTapsItemFromSearch()
        route { showOrderDetail(order.id, TransitionType.SLIDE_IN_SLIDE_OUT) }
    }

    /**
     * The footer is the only marker of an in-flight follow-up page.
     */
    private fun isPaging() = data.lastOrNull() is ProgressFooter

    private fun getPager(offset: Int): RangePager =
        when (offset) {
            0 -> PaginationUtils.firstPager(CommerceOrder.SUBMITTED_ON, true)
            else -> PaginationUtils.nextPager(CommerceOrder.SUBMITTED_ON, null, true)
        }

    private fun resetPagination() {
        prefs.setSearchOrderPagination(false, 0)
    }
}
