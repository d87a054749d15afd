/*
 * Checks how OrderPaymentDetailsPresenter renders an order's payments. Each test seeds order o1
 * with a payments array, spliced in by replacing the customer object in commerce.order's text, and
 * pulls it into commerce.orderRepository. It then starts a fresh presenter and reads its single
 * render from shown. A card payment becomes a CreditCard model with its last digits and billing
 * address, which a long press copies to the clipboard with a toast; a cash payment becomes a Cash
 * model with the amount tendered and the change. An order never pulled gives the server error.
 */
package com.lorroza.android.commerce.ui.presenter.order

import android.app.Application
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.util.Clipboard
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.SystemServiceModule
import com.lorroza.android.commerce.di.module.ThreadingModule
import com.lorroza.android.commerce.ui.contract.order.OrderPaymentDetailsContract
import com.lorroza.android.commerce.ui.conversion.OrderPaymentMapper
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel
import com.lorroza.android.money.Money
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The payment details of an order: its card payment with the billing address, which a long press copies; a cash payment with its change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderPaymentDetailsPresenterTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    /**
     * Renders are stored as lists, errors and toasts as strings, in the order they arrive.
     */
    private val shown = mutableListOf<Any>()
    private val view = object : OrderPaymentDetailsContract.View {
        override lateinit var presenter: OrderPaymentDetailsContract.Presenter
        override fun renderOrderPaymentView(orderPayments: List<OrderPaymentViewModel>) { shown.add(orderPayments) }
        override fun showErrorMessage(errorMessageId: Int) { shown.add("error $errorMessageId") }
        override fun showToast(message: Int) { shown.add("toast $message") }
    }
    /**
     * The clipboard manager from SystemServiceModule; the same instance backs Clipboard and is
     * read after the copy.
     */
    private val clipboard = SystemServiceModule().provideClipboardManager(commerce.application)
    /**
     * A new presenter on each call, for the given order id.
     */
    private fun presenter(orderId: String) = run {
        val money = appMoneyFormatter(commerce.application.resources)
        val threading = ThreadingModule()
        OrderPaymentDetailsPresenter(view, threading.provideSubscribeOnIoScheduler(), threading.provideObserveOnScheduler(), orderId,
            commerce.orderRepository, OrderPaymentMapper(commerce.strings, money), Clipboard(clipboard), commerce.router, ConsoleLogger.Factory())
    }

    @After
    fun tearDown() = commerce.close()

    @Test
    fun showsTheCardPaymentAndCopiesItsBillingAddress() {
        // The replace only takes effect if commerce.order's text holds this customer object
        // exactly; otherwise no payments are seeded and the single() below fails.
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1").replace(""""customer":{"name":"Ann Lee","email":"ann@example.com"}""",
            """"customer":{"name":"Ann Lee","email":"ann@example.com","address":{"line1":"1 Main St","city":"Austin","region":"TX",
            "postalCode":"78701","country":"US"}},"payments":[{"type":1,"method":"PAYMENT_CARD","last4Digits":"4242",
            "amount":{"currency":"USD","value":25.00},"referenceUrl":"https://dashboard.stripe.test/p/1","paymentStatus":"CAPTURED"}]"""))
        // Pulled into the repository before the presenter starts.
        commerce.orderRepository.pullOrder("o1").subscribeOn(Schedulers.io()).blockingGet()

        presenter("o1").start()
        commerce.idle { shown.isNotEmpty() }
        // The two single() calls require exactly one render holding exactly one payment.
        val card = (shown.single() as List<*>).single() as OrderPaymentViewModel.CreditCard
        assertTrue(card.cardNumber, card.cardNumber.contains("4242"))
        assertTrue(card.billingAddress!!, card.billingAddress!!.contains("1 Main St"))

        // Asserted with no idle after it, so the copy and the toast are expected within the call.
        card.onAddressLongClick()
        assertEquals("toast ${R.string.order_payments_address_copied_success}", shown.last())
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("1 Main St"))
    }

    @Test
    fun aCashPaymentShowsTheChangeGivenBack() {
        // paid in yen (whole units): 2200 due, 3000 tendered
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1").replace(""""customer":{"name":"Ann Lee","email":"ann@example.com"}""",
            """"customer":{"name":"Ann Lee","email":"ann@example.com"},"payments":[{"type":7,"method":"CASH",
            "amount":{"currency":"JPY","value":2200},"amountTendered":{"currency":"JPY","value":3000},"paymentStatus":"CAPTURED"}]"""))
        // Pulled into the repository before the presenter starts, as in the card test.
        commerce.orderRepository.pullOrder("o1").subscribeOn(Schedulers.io()).blockingGet()

        presenter("o1").start()
        commerce.idle { shown.isNotEmpty() }
        val cash = (shown.single() as List<*>).single() as OrderPaymentViewModel.Cash
        val money = appMoneyFormatter(commerce.application.resources)
        // cash is the amount tendered, 3000.
        assertEquals(money.format(Money("JPY", BigDecimal(3000))), cash.cash)
        // change is 3000 − 2200 = 800, formatted by the same formatter so the check does not
        // depend on how yen are shown.
        assertEquals(money.format(Money("JPY", BigDecimal(800))), cash.change)
    }

    @Test
    fun anOrderNotOnTheDeviceShowsTheServerError() {
        // o9 was never seeded or pulled.
        presenter("o9").start()
        commerce.idle { shown.isNotEmpty() }
        // Only the error arrives, with no render before it.
        assertEquals(listOf<Any>("error ${R.string.sqsp_server_error_message}"), shown)
    }
}
