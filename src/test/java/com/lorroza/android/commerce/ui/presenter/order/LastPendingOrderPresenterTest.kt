/*
 * Drives LastPendingOrderPresenter against a seeded page of pending orders. The presenter is
 * attached to a view that logs its calls into shown and is activated while the test instance is
 * built, so each test only seeds the page and asks for the last pending order. With orders o2 then
 * o1, the first opens in OrderItemDetailsLegacyActivity; with an empty page the host activity
 * finishes and nothing starts.
 */
package com.lorroza.android.commerce.ui.presenter.order

import android.app.Application
import com.lorroza.android.authstore.di.StoreModule
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.ThreadingModule
import com.lorroza.android.commerce.ui.activity.order.OrderItemDetailsLegacyActivity
import com.lorroza.android.commerce.ui.view.presenter.order.LastPendingOrderView
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The legacy last-pending-order screen: the newest pending order opens in the legacy detail; with none, the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LastPendingOrderPresenterTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val shown = mutableListOf<String>()
    /**
     * Attached and activated before any test seeds the server.
     */
    private val presenter = ThreadingModule().let { threading ->
        LastPendingOrderPresenter(commerce.permissionErrors, threading.provideSubscribeOnIoScheduler(), threading.provideObserveOnScheduler(),
            commerce.orderRepository, commerce.router, StoreModule().providesNetworkConnector(commerce.application))
    }.apply {
        attachView(object : LastPendingOrderView {
            override fun showProgress() { shown += "progress" }
            override fun hideProgress() { shown += "hidden" }
            override fun showErrorMessage(errorMessageId: Int) { shown += "error $errorMessageId" }
        })
        activate()
    }
    /**
     * Pending orders, 20 per page, most recently submitted first.
     */
    private val pending = "/api/2/commerce/orders?fulfillmentStatus=PENDING&pageSize=20&sortField=SUBMITTED_ON&sortDirection=desc"

    @After
    fun tearDown() = commerce.close()

    @Test
    fun theNewestPendingOrderOpensInTheLegacyDetail() {
        // o2 comes first on the page, so it is the one expected to open.
        server.seed(commerce.host, pending, commerce.page(commerce.order("o2"), commerce.order("o1")))
        presenter.pullLastPendingOrder()
        // peekNextStartedActivity leaves the intent in place for commerce.startedIntent to read.
        commerce.idle { shadowOf(commerce.hostActivity).peekNextStartedActivity() != null }
        val intent = commerce.startedIntent()!!
        assertEquals(OrderItemDetailsLegacyActivity::class.java.name, intent.component!!.className)
        assertEquals("o2", intent.getStringExtra("ORDER_ID"))
        // Progress was shown and never hidden on this path.
        assertEquals(listOf("progress"), shown)
    }

    @Test
    fun withNoPendingOrderTheScreenCloses() {
        // An empty page.
        server.seed(commerce.host, pending, commerce.page())
        presenter.pullLastPendingOrder()
        commerce.idle { commerce.hostActivity.isFinishing }
        assertTrue(commerce.hostActivity.isFinishing)
        // No detail starts when there is nothing to open.
        assertNull(commerce.startedIntent())
    }
}
