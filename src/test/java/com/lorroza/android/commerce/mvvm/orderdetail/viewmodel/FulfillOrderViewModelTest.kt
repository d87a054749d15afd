package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import android.app.Application
import com.lorroza.android.commerce.business.order.OrderChangeType
import com.lorroza.android.commerce.business.order.OrderUpdater
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.external.api.ShippingCarrier
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.tracking.OrderEventLogger
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Fulfilling an order: the tracking number and carrier are checked, then every item ships and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FulfillOrderViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val viewModel = FulfillOrderViewModel(
        commerce.orderRepository, DefaultSchedulerProvider(),
        OrderUpdater(commerce.authStore, commerce.orderCrudder, commerce.orderApiClient, commerce.orderRepository),
        commerce.refreshOrders, ProductEventLogger(OrderEventLogger(commerce.productEventTracker)), ConsoleLogger.Factory()
    ).apply { commerce.router.let { router -> routeObservable.subscribe { it.dispatchWith(router) } } }
    /**
     * The observer is subscribed before any call, so it records every change type sent to refresh
     * the order lists.
     */
    private val refreshes = commerce.refreshOrders.refreshAllOrdersBridgeRelay.test()
    private val items = ""","items":[
        {"id":"i1","productId":"p1","productName":"Mug","productType":1,"quantity":2,"unitPrice":{"currency":"USD","value":5},"itemTotal":{"currency":"USD","value":10}},
        {"id":"i2","productId":"p2","productName":"Cup","productType":1,"quantity":1,"unitPrice":{"currency":"USD","value":10},"itemTotal":{"currency":"USD","value":10}}]"""

    @After
    fun tearDown() = commerce.close()

    private fun load() {
        // The two items go in through extra, and the order's own empty items list is removed, so
        // only these items remain in the JSON.
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1", extra = items).replace("\"items\":[],", ""))
        viewModel.start("o1")
        // idle runs until the order is loaded, so fulfillOrder is called with an order present.
        commerce.idle { viewModel.order.value != null }
    }

    @Test
    fun shipsEveryItemWithTheTrackingNumberAndCloses() {
        load()
        // The true argument shows up as sendNotification true in the body. The last argument is
        // the empty custom carrier name.
        viewModel.fulfillOrder(true, "1Z999", ShippingCarrier.UPS, "")
        commerce.idle { commerce.hostActivity.isFinishing }

        val sent = server.stored(commerce.host, "/api/2/commerce/orders/fulfilled")!!
        assertTrue(sent, sent.contains("\"orderId\":\"o1\"") && sent.contains("\"sendNotification\":true"))
        assertTrue(sent, sent.contains("\"carrierName\":\"UPS\"") && sent.contains("\"trackingNumber\":\"1Z999\""))
        // Each item ships its full quantity: 2 of i1 and 1 of i2.
        assertTrue(sent, sent.contains("{\"orderItemId\":\"i1\",\"quantity\":2}") && sent.contains("{\"orderItemId\":\"i2\",\"quantity\":1}"))
        assertEquals(Status.COMPLETED, commerce.storedOrder("o1").status)
        // Exactly one refresh is sent, of type FULFILL.
        assertEquals(listOf(OrderChangeType.FULFILL), refreshes.values())
        assertTrue(commerce.hostActivity.isFinishing)
    }

    @Test
    fun aBadTrackingNumberOrAMissingCarrierSendsNothing() {
        load()
        viewModel.fulfillOrder(false, "1Z-999", ShippingCarrier.UPS, "")
        // A tracking number with a hyphen is refused, and the event LiveData holds Unit once it is
        // raised.
        assertEquals(Unit, viewModel.notifyInvalidTrackingNumber.value)

        // With a valid number but no carrier, the no-carrier event is raised instead.
        viewModel.fulfillOrder(false, "1Z999", null, "")
        assertEquals(Unit, viewModel.notifyNoCarrier.value)

        assertNull(server.stored(commerce.host, "/api/2/commerce/orders/fulfilled"))
        assertEquals(Status.PENDING, commerce.storedOrder("o1").status)
    }

    @Test
    fun theOtherCarrierLeftWithoutANameAsksForACarrierAndSendsNothing() {
        load()
        // CUSTOM with an empty name counts as no carrier at all.
        viewModel.fulfillOrder(false, "1Z999", ShippingCarrier.CUSTOM, "")
        assertEquals(Unit, viewModel.notifyNoCarrier.value)

        assertNull(server.stored(commerce.host, "/api/2/commerce/orders/fulfilled"))
        assertEquals(Status.PENDING, commerce.storedOrder("o1").status)
    }
}
