package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import android.app.Application
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.EmailSender
import com.lorroza.android.commerce.business.order.OrderChangeType
import com.lorroza.android.commerce.business.order.OrderUpdater
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderMenuItemFactory
import com.lorroza.android.commerce.tracking.OrderEventLogger
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.di.LocalizationModule
import com.lorroza.android.mvvm.renderable.TextRenderable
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

/** The order detail menu: refund, cancel with restock and resending an e-mail, each against the orders API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailMenuItemsViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val viewModel = run {
        val localization = LocalizationModule()
        val locale = localization.provideLocale(commerce.application.resources)
        OrderDetailMenuItemsViewModel(
            OrderMenuItemFactory(), commerce.refreshOrders, commerce.orderRepository, DefaultSchedulerProvider(),
            ProductEventLogger(OrderEventLogger(commerce.productEventTracker)),
            OrderUpdater(commerce.authStore, commerce.orderCrudder, commerce.orderApiClient, commerce.orderRepository),
            EmailSender(commerce.orderApiClient, commerce.authStore),
            MoneyNewFormatter(locale, localization.provideCurrencyNumberFormat(locale), localization.provideCurrencyFactory(locale)),
            ConsoleLogger.Factory()
        )
    }
    private val orderPath = "/api/2/commerce/orders/o1"
    private val refreshes = commerce.refreshOrders.refreshAllOrdersBridgeRelay.test()

    @After
    fun tearDown() = commerce.close()

    private fun order(status: String, refundable: String, refunded: String) =
        commerce.order("o1", status, refundable = refundable, refunded = refunded)

    private fun click(menuId: Int) = viewModel.toolbarMenuItems.value!!.single { it.menuId == menuId }.onClick()

    private fun menuIds() = viewModel.toolbarMenuItems.value!!.map { it.menuId }

    @Test
    fun refundsPartOfAnOrderThenCancelsItWithRestock() {
        server.seed(commerce.host, orderPath, order("PENDING", "25.00", "0"))
        viewModel.start("o1")
        commerce.idle { viewModel.toolbarMenuItems.value != null }
        assertTrue(menuIds().containsAll(listOf(R.id.opt_refund, R.id.opt_cancel_order)))

        click(R.id.opt_refund)
        server.seedPostAnswer(commerce.host, "$orderPath/refund", order("PENDING", "15.00", "10.00"))
        viewModel.issueRefundRequest.value!!.onClick("10.00")
        commerce.idle { viewModel.menuActionMessage.value != null }
        assertEquals(TextRenderable.StringRes(R.string.order_refunded_successfully, "1"), viewModel.menuActionMessage.value)
        assertEquals(1500L, commerce.storedOrder("o1").refundableTotalValue)

        click(R.id.opt_cancel_order)
        server.seedPostAnswer(commerce.host, "$orderPath/cancel", order("CANCELLED", "0", "25.00"))
        viewModel.cancelOrderRequest.value!!.onClick(true)
        commerce.idle { Status.CANCELLED == commerce.storedOrder("o1").status && R.id.opt_refund !in menuIds() }
        assertEquals(TextRenderable.StringRes(R.string.order_details_cancel_order_toast, "1"), viewModel.menuActionMessage.value)
        assertFalse(R.id.opt_refund in menuIds())
        assertEquals(listOf(OrderChangeType.ISSUE_REFUND, OrderChangeType.CANCEL_ORDER), refreshes.values())
    }

    @Test
    fun resendsTheConfirmationToTheAddressTypedInTheDialog() {
        server.seed(commerce.host, orderPath, order("COMPLETED", "25.00", "0"))
        viewModel.start("o1")
        commerce.idle { viewModel.toolbarMenuItems.value != null }

        click(R.id.opt_resend_confirmation)
        val dialog = viewModel.resendOrderConfirmationEmailRequest.value!!
        assertEquals(TextRenderable.Literal("ann@example.com"), dialog.email)
        dialog.onClick("bo@example.com")
        commerce.idle { viewModel.menuActionMessage.value != null }
        assertEquals(TextRenderable.StringRes(R.string.email_successfully_sent), viewModel.menuActionMessage.value)
        assertTrue(server.stored(commerce.host, "$orderPath/notification/confirmation")!!.contains("\"email\":\"bo@example.com\""))
    }

    @Test
    fun aFailedMoveToPendingShowsTheConnectionError() {
        server.seed(commerce.host, orderPath, order("COMPLETED", "25.00", "0"))
        viewModel.start("o1")
        commerce.idle { viewModel.toolbarMenuItems.value != null }

        click(R.id.opt_move_to_pending)
        server.stop()
        viewModel.moveToPendingRequest.value!!.onClick()
        commerce.idle { viewModel.menuActionMessage.value != null }
        assertEquals(TextRenderable.StringRes(R.string.error_no_connection), viewModel.menuActionMessage.value)
        assertEquals(Status.COMPLETED, commerce.storedOrder("o1").status)
        assertEquals(emptyList<Any>(), refreshes.values())
    }
}
