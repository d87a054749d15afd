/*
 * Checks OrderSearchViewModel through its observables and the repository it writes to. rows
 * collects every list the view model emits, and its route stream is fed to the router of commerce,
 * so opening a row shows up as a started intent. Each query is served from seeded pages whose URLs
 * add the query and an offset to one fixed search path. Calls run from the test thread, and the
 * test waits with commerce.idle on a condition about the rows before asserting.
 */
package com.lorroza.android.commerce.ui.presenter.order

import android.app.Application
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.commerceProductEventLogger
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderDetailActivity
import com.lorroza.android.commerce.ui.conversion.OrderCustomerNameHelper
import com.lorroza.android.commerce.ui.conversion.OrderDateHelper
import com.lorroza.android.commerce.ui.conversion.OrderListFactoryImpl
import com.lorroza.android.commerce.ui.conversion.OrderListProductBubbleHelper
import com.lorroza.android.commerce.ui.conversion.PurchaseTypeHelper
import com.lorroza.android.commerce.ui.viewmodel.order.OrderListItemRenderable
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Orders in the universal search: a query, its next page, a new query, and opening a result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderSearchViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    /**
     * Routes are dispatched to the router of commerce as soon as the view model is built, so
     * commerce.startedIntent can see the activity a click opens.
     */
    private val viewModel = run {
        val strings = commerce.strings
        OrderSearchViewModel(
            commerce.orderRepository,
            OrderListFactoryImpl(strings, OrderDateHelper(strings), PurchaseTypeHelper(strings, commerce.featureClient),
                OrderListProductBubbleHelper(), OrderCustomerNameHelper(strings), commerce.featureClient),
            DefaultSchedulerProvider(), commerce.prefs,
            commerceProductEventLogger(commerce.productEventTracker),
            ConsoleLogger.Factory()
        ).apply { commerce.router.let { router -> routeObservable.subscribe { it.dispatchWith(router) } } }
    }
    /**
     * Subscribing before start catches every emission, the first included.
     */
    private val rows = viewModel.dataObservable.test()
    /**
     * Every search asks for 20 orders sorted by submission time, oldest first; each request
     * appends its query and offset.
     */
    private val search = "/api/2/commerce/orders?pageSize=20&sortField=SUBMITTED_ON&sortDirection=asc"

    @After
    fun tearDown() = commerce.close()

    /**
     * Keeps only the digits of each order number in the latest list, so the order seeded as o1 is
     * expected as "1".
     */
    private fun numbers() = rows.values().last().filterIsInstance<OrderListItemRenderable>().map { it.orderNumber.filter(Char::isDigit) }

    @Test
    fun searchesPagesOnAndOpensAResult() {
        server.seed(commerce.host, "$search&query=ann&offset=0", commerce.page(commerce.order("o1"), next = "x"))
        // The first page holds one order, so the next page of the same query is asked at offset=1;
        // this page carries no next marker.
        server.seed(commerce.host, "$search&query=ann&offset=1", commerce.page(commerce.order("o2")))
        server.seed(commerce.host, "$search&query=bo&offset=0", commerce.page(commerce.order("o3", email = "bo@example.com")))
        viewModel.start()

        viewModel.onFetchOrders("ann")
        commerce.idle { rows.valueCount() > 0 }
        assertEquals(listOf("1"), numbers())

        // Fetching the same query again loads the following page and appends it to the rows
        // already shown.
        viewModel.onFetchOrders("ann")
        commerce.idle { numbers().size == 2 }
        assertEquals(listOf("1", "2"), numbers())
        // no page after the second
        viewModel.onFetchOrders("ann")
        assertEquals(listOf("1", "2"), numbers())

        // A new query starts over at offset=0 and replaces the rows instead of adding to them.
        viewModel.onFetchOrders("bo")
        commerce.idle { numbers() == listOf("3") }
        assertEquals(listOf("3"), numbers())

        // The only row is o3's; its click routes to OrderDetailActivity with the order id as the
        // ORDER_ID extra.
        rows.values().last().filterIsInstance<OrderListItemRenderable>().single().onClick()
        val opened = commerce.startedIntent()!!
        assertEquals(OrderDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("o3", opened.getStringExtra("ORDER_ID"))
    }

    @Test
    fun foundOrdersAreStoredAsTheSearchNotAmongTheBrowsedOrders() {
        server.seed(commerce.host, "$search&query=ann&offset=0", commerce.page(commerce.order("o1")))
        viewModel.start()
        viewModel.onFetchOrders("ann")
        commerce.idle { rows.valueCount() > 0 }

        // Search results land in the repository's search store, read here off the main thread,
        // while the pending-status store stays empty.
        assertEquals(listOf("o1"), commerce.orderRepository.fetchOrdersSearch().subscribeOn(Schedulers.io()).blockingGet().map { it.id })
        assertEquals(listOf<String>(), commerce.orderRepository.fetchOrderByStatus(Status.PENDING).subscribeOn(Schedulers.io()).blockingGet().map { it.id })
    }

    @Test
    fun aFailedSearchIsReported() {
        val errors = viewModel.errorObservable.test()
        viewModel.start()
        // Nothing is seeded, so the search fails: exactly one error is reported and no list is
        // emitted at all.
        viewModel.onFetchOrders("ann")
        commerce.idle { errors.valueCount() > 0 }
        assertEquals(1, errors.valueCount())
        assertEquals(0, rows.valueCount())
    }
}
