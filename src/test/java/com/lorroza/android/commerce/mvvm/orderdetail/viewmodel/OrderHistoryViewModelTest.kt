package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import android.app.Application
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderHistoryRenderable
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An order's activity: each entry of its log with what happened and who did it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderHistoryViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val viewModel = OrderHistoryViewModel(commerce.orderRepository, DefaultSchedulerProvider(), ConsoleLogger.Factory())

    @After
    fun tearDown() = commerce.close()

    @Test
    fun listsTheOrdersActivityLog() {
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1", extra = ""","activityLog":[
            {"description":"Order placed","timestamp":"2024-05-01T10:00:00Z","initiatedBy":{"displayName":"Ann Lee"}},
            {"description":"Note added","timestamp":"2024-05-02T10:00:00Z","initiatedBy":{"displayName":"Bo"}}]""").replace("\"activityLog\":[],", ""))

        viewModel.start("o1")
        commerce.idle { viewModel.orderHistoryItems.value != null }
        val items = viewModel.orderHistoryItems.value!!.map { it as ListItemOrderHistoryRenderable }
        assertEquals(listOf(TextRenderable.Literal("Order placed"), TextRenderable.Literal("Note added")), items.map { it.description })
        assertEquals(2, commerce.storedOrder("o1").histories.size)
    }

    @Test
    fun anOrderThatCannotBeLoadedShowsTheConnectionError() {
        viewModel.start("o1")
        commerce.idle { viewModel.errorMessage.value != null }
        assertEquals(TextRenderable.StringRes(R.string.error_no_connection), viewModel.errorMessage.value)
    }
}
