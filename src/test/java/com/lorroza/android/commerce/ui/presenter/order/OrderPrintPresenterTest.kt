/*
 * Drives OrderPrintPresenter against seeded server answers and records what it does. A
 * hand-written OrderPrintView appends each of its calls to one list, and a Printer subclass
 * appends each adapter it is given before printing it. Each test attaches the view, seeds the
 * responses and triggers a presenter call. It then waits with commerce.idle on the condition that
 * marks the call done, and asserts the recorded calls in order. JUnit builds a new instance per
 * test, so each test has its own server, CommerceStandIn and recording lists.
 */
package com.lorroza.android.commerce.ui.presenter.order

import android.app.Application
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.Printer
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.ThreadingModule
import com.lorroza.android.commerce.di.module.ui.order.OrderPrintFragmentModule
import com.lorroza.android.commerce.di.module.ui.order.OrderPrintFragmentModule_ProvidePrintManagerFactory
import com.lorroza.android.commerce.internal.PrintHub
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.ui.view.presenter.order.OrderPrintView
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The invoice of an order: its HTML is shown, then handed to the printer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderPrintPresenterTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val printed = mutableListOf<PrintDocumentAdapter>()
    /**
     * The presenter takes both of its schedulers from one ThreadingModule. Its print manager comes
     * from the factory call of OrderPrintFragmentModule, built on the host activity of commerce.
     */
    private val presenter = ThreadingModule().let {
        val printManager = OrderPrintFragmentModule_ProvidePrintManagerFactory.providePrintManager(OrderPrintFragmentModule(), commerce.hostActivity)
        OrderPrintPresenter(commerce.permissionErrors, it.provideSubscribeOnIoScheduler(), it.provideObserveOnScheduler(),
            commerce.orderRepository, EventTracker(commerce.productEventTracker),
            object : Printer(PrintHub(printManager)) {
                // Records the adapter first, then hands it on unchanged to the real Printer.
                override fun print(delegate: PrintDocumentAdapter) { printed += delegate; super.print(delegate) }
            })
    }
    /**
     * Holds the invoice strings, "hidden" and the Int error message ids in call order, so one list
     * checks both which calls came and in what order.
     */
    private val shown = mutableListOf<Any>()
    private val view = object : OrderPrintView {
        override fun showInvoice(invoiceHtml: String) { shown += invoiceHtml }
        override fun hideLoadingView() { shown += "hidden" }
        override fun showErrorMessage(errorMessageId: Int) { shown += errorMessageId }
    }
    /**
     * An adapter that lays out and writes nothing; the tests only check that this same object
     * reaches the printer.
     */
    private val document = object : PrintDocumentAdapter() {
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback?, extras: android.os.Bundle?) = Unit
        override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor?, cancel: CancellationSignal?, callback: WriteResultCallback?) = Unit
    }

    @After
    fun tearDown() = commerce.close()

    @Test
    fun showsTheInvoiceAndPrintsIt() {
        presenter.attachView(view)
        server.seed(commerce.host, "/api/2/commerce/orders/print?orders=o1", "<html><body>Order 1</body></html>")
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1"))

        presenter.pullOrderHtml("o1")
        // Two entries cover both expected calls: the invoice HTML first, then the loading view
        // hidden after it.
        commerce.idle { shown.size == 2 }
        assertEquals(listOf<Any>("<html><body>Order 1</body></html>", "hidden"), shown)

        presenter.printOrderHtml(document, "o1")
        commerce.idle { printed.isNotEmpty() }
        assertEquals(listOf(document), printed)
    }

    @Test
    fun aMissingInvoiceShowsTheServerError() {
        presenter.attachView(view)
        // Nothing is seeded here, so the invoice request finds no answer. The only call expected
        // is the server error message id, with no invoice and no hiding of the loading view.
        presenter.pullOrderHtml("o1")
        commerce.idle { shown.isNotEmpty() }
        assertEquals(listOf<Any>(R.string.sqsp_server_error_message), shown)
    }
}
