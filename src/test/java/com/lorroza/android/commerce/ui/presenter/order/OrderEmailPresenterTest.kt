/*
 * Checks that OrderEmailPresenter reports a send that gets no answer through the view's
 * showErrorMessage. The server is stopped after the view is attached and before the send, and
 * shown must then hold sqsp_server_error_message exactly once.
 */
package com.lorroza.android.commerce.ui.presenter.order

import android.app.Application
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.EmailSender
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.ThreadingModule
import com.lorroza.android.commerce.ui.view.presenter.order.OrderEmailNotificationView
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A custom email about an order: a send that fails shows the server error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderEmailPresenterTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    /**
     * The presenter sends through EmailSender over commerce's order API client and auth store.
     */
    private val presenter = ThreadingModule().let {
        OrderEmailPresenter(commerce.permissionErrors, it.provideSubscribeOnIoScheduler(), it.provideObserveOnScheduler(),
            EmailSender(commerce.orderApiClient, commerce.authStore))
    }
    /**
     * Error ids in the order they reach the view.
     */
    private val shown = mutableListOf<Int>()
    private val view = object : OrderEmailNotificationView {
        override fun showErrorMessage(errorMessageId: Int) { shown += errorMessageId }
    }

    @After
    fun tearDown() = commerce.close()

    @Test
    fun aSendThatCannotReachTheServerShowsTheServerError() {
        presenter.attachView(view)
        // The server stops only after attaching, so the send itself is what fails.
        server.stop()

        presenter.sendEmail("o1", "ann@example.com", "Your order ships today")
        commerce.idle { shown.isNotEmpty() }
        // Exactly one error, and it must be the server error.
        assertEquals(listOf(R.string.sqsp_server_error_message), shown)
    }
}
