/*
 * Checks OrderListViewModel for the orders tab through the list stream and the error stream it
 * emits. Each request path combines the orders endpoint with a status, a page size and a sort, and
 * a next page adds the nextPageStart cursor the previous page returned. A status change goes
 * through the filter row that leads each list, and refreshes go through
 * onInitialLoadOrRefreshOrders. Tests call from the test thread and wait with commerce.idle on a
 * condition about the latest list before asserting.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import android.app.Application
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.mvvm.order.renderable.OrderListErrorItemRenderable
import com.lorroza.android.commerce.tracking.OrderEventLogger
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commerce.ui.conversion.OrderCustomerNameHelper
import com.lorroza.android.commerce.ui.conversion.OrderDateHelper
import com.lorroza.android.commerce.ui.conversion.OrderListFactoryImpl
import com.lorroza.android.commerce.ui.conversion.OrderListProductBubbleHelper
import com.lorroza.android.commerce.ui.conversion.PurchaseTypeHelper
import com.lorroza.android.commerce.ui.presenter.order.OrderSortHelper
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ORDERS tab: the first page of a status, the next page, another status, and a failed load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderListViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val strings = commerce.strings
    private val viewModel = OrderListViewModel(
        commerce.orderRepository,
        OrderListFactoryImpl(strings, OrderDateHelper(strings), PurchaseTypeHelper(strings, commerce.featureClient),
            OrderListProductBubbleHelper(), OrderCustomerNameHelper(strings), commerce.featureClient),
        ProductEventLogger(OrderEventLogger(commerce.productEventTracker)), DefaultSchedulerProvider(),
        OrderSortHelper(commerce.sortPrefs), commerce.refreshOrders, commerce.prefs, ConsoleLogger.Factory()
    )
    /**
     * Subscribed before start so that even the first list, or the lone error row, is recorded.
     */
    private val rows = viewModel.dataObservable.test()
    private val orders = "/api/2/commerce/orders"
    // pending orders come oldest first, the others newest first
    private val pending = "fulfillmentStatus=PENDING&pageSize=20&sortField=SUBMITTED_ON&sortDirection=asc"
    /**
     * Same page size and sort field as pending, with the direction flipped.
     */
    private val fulfilled = "fulfillmentStatus=COMPLETED&pageSize=20&sortField=SUBMITTED_ON&sortDirection=desc"

    @After
    fun tearDown() = commerce.close()

    /**
     * An order seeded as o1 is expected as "1", since only digits are kept.
     */
    private fun orderNumbers(): List<String> =
        rows.values().last().filterIsInstance<OrderListItemRenderable>().map { it.orderNumber.filter(Char::isDigit) }

    @Test
    fun loadsPendingOrdersThenTheNextPageThenFulfilledOrders() {
        server.seed(commerce.host, "$orders?$pending", commerce.page(commerce.order("o1"), next = "c2"))
        // The cursor c2 given with the first page is sent back as nextPageStart; the second page
        // returns no cursor.
        server.seed(commerce.host, "$orders?$pending&nextPageStart=c2", commerce.page(commerce.order("o2")))
        server.seed(commerce.host, "$orders?$fulfilled", commerce.page(commerce.order("o3", "COMPLETED")))

        viewModel.start()
        commerce.idle { rows.valueCount() > 0 }
        // The filter row comes first in the list, ahead of the orders.
        assertTrue(rows.values().last().first() is OrderListFilterItemRenderable)
        assertEquals(listOf("1"), orderNumbers())

        viewModel.onFetchOrders(nextPageRequested = true)
        // While the next page loads the list holds ProgressFooter, so the test waits until the
        // footer is gone and both orders are in.
        commerce.idle { rows.values().last().none { it == ProgressFooter } && orderNumbers().size == 2 }
        assertEquals(listOf("1", "2"), orderNumbers())
        // the last page was reached: asking again loads nothing
        viewModel.onFetchOrders(nextPageRequested = true)
        assertEquals(listOf("1", "2"), orderNumbers())

        (rows.values().last().first() as OrderListFilterItemRenderable).onStatusSelected(Status.COMPLETED)
        commerce.idle { orderNumbers() == listOf("3") }
        assertEquals(listOf("3"), orderNumbers())
    }

    @Test
    fun anEmptyNextPageKeepsTheOrdersShownAndARefreshedTotalRedrawsTheRow() {
        server.seed(commerce.host, "$orders?$pending", commerce.page(commerce.order("o1"), next = "c2"))
        // The cursor is answered with an empty page, so the next-page request succeeds with
        // nothing to add.
        server.seed(commerce.host, "$orders?$pending&nextPageStart=c2", commerce.page())
        viewModel.start()
        commerce.idle { rows.valueCount() > 0 }
        assertEquals(listOf("1"), orderNumbers())

        viewModel.onFetchOrders(nextPageRequested = true)
        commerce.idle { rows.values().last().none { it == ProgressFooter } }
        assertEquals(listOf("1"), orderNumbers())

        // the same order comes back with another total: the list must redraw its row
        val before = rows.values().last().filterIsInstance<OrderListItemRenderable>().single()
        // String.replace matches this exact JSON text. If the order JSON were written differently
        // the total would stay 25.00 and the wait below would not end.
        server.seed(commerce.host, "$orders?$pending", commerce.page(commerce.order("o1").replace(
            "\"grandTotal\":{\"currency\":\"USD\",\"value\":25.00}", "\"grandTotal\":{\"currency\":\"USD\",\"value\":30.00}")))
        viewModel.onInitialLoadOrRefreshOrders(refreshRequested = true)
        // Waits until the single row no longer equals the one captured before the refresh.
        commerce.idle { rows.values().last().filterIsInstance<OrderListItemRenderable>().singleOrNull()?.let { it != before } == true }
        val after = rows.values().last().filterIsInstance<OrderListItemRenderable>().single()
        // The same order keeps areItemsTheSame true, while the total going from 25.00 to 30.00
        // makes areContentsTheSame false. That pair tells a diffing list to rebind this one row.
        assertTrue(before.areItemsTheSame(after))
        assertFalse(before.areContentsTheSame(after))
    }

    @Test
    fun aStatusWithoutOrdersKeepsTheFilterOnlyWhileTheSiteHasOtherOrders() {
        server.seed(commerce.host, "$orders?$pending", commerce.page())
        // The pending page is empty, but a one-order query across all statuses finds a completed
        // order. The list therefore has two rows, with the filter row first.
        server.seed(commerce.host, "$orders?pageSize=1", commerce.page(commerce.order("o9", "COMPLETED")))
        viewModel.start()
        commerce.idle { rows.valueCount() > 0 }
        assertEquals(2, rows.values().last().size)
        assertTrue(rows.values().last().first() is OrderListFilterItemRenderable)

        // Once that query finds nothing either, the next list has a single row and no filter row.
        server.seed(commerce.host, "$orders?pageSize=1", commerce.page())
        viewModel.onInitialLoadOrRefreshOrders(refreshRequested = true)
        // A second emission means the refreshed list has arrived after the first.
        commerce.idle { rows.valueCount() > 1 }
        assertEquals(1, rows.values().last().size)
        assertTrue(rows.values().last().first() !is OrderListFilterItemRenderable)
    }

    @Test
    fun aFailedLoadShowsTheErrorRowButAFailedRefreshOfAShownListOnlyReportsTheError() {
        val errors = viewModel.errorObservable.test()
        viewModel.start()
        commerce.idle { rows.valueCount() > 0 }
        // With nothing seeded the first load fails and the list holds only the error row.
        assertEquals(listOf<Class<out ListItemRenderable>>(OrderListErrorItemRenderable::class.java), rows.values().last().map { it.javaClass })

        server.seed(commerce.host, "$orders?$pending", commerce.page(commerce.order("o1")))
        viewModel.onInitialLoadOrRefreshOrders(refreshRequested = true)
        commerce.idle { orderNumbers() == listOf("1") }
        // With the server stopped after orders are shown, the refresh fails: one error goes to
        // errorObservable while the list keeps order 1.
        server.stop()
        viewModel.onInitialLoadOrRefreshOrders(refreshRequested = true)
        commerce.idle { errors.valueCount() > 0 }
        assertEquals(1, errors.valueCount())
        assertEquals(listOf("1"), orderNumbers())
    }
}
