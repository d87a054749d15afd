/*
 * Seeds one order with two card payments added beside its customer, pulls it through the
 * CommerceStandIn order repository, and maps it with OrderDetailsMapper using no-op callbacks. The
 * check finds every TwoLine row in the result, requires a Divider right after each one, and
 * expects four such rows in all.
 */
package com.lorroza.android.commerce.ui.conversion

import android.app.Application
import com.lorroza.android.commerce.common.resources.ColorResolver
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel.Divider
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel.TwoLine
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rows of an order's details screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsMapperTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)

    @After
    fun tearDown() = commerce.close()

    @Test
    fun eachContactPaymentAndNotesRowKeepsItsDivider() {
        // The customer JSON is matched as a literal and replaced with itself plus a payments
        // array, so it must match the seeded order's text exactly or no payments are added.
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1").replace(""""customer":{"name":"Ann Lee","email":"ann@example.com"}""",
            """"customer":{"name":"Ann Lee","email":"ann@example.com"},"payments":[{"type":1,"method":"PAYMENT_CARD","last4Digits":"4242",
            "amount":{"currency":"USD","value":20.00},"paymentStatus":"CAPTURED"},{"type":1,"method":"PAYMENT_CARD","last4Digits":"1111",
            "amount":{"currency":"USD","value":5.00},"paymentStatus":"CAPTURED"}]"""))
        val order = commerce.orderRepository.pullOrder("o1").subscribeOn(Schedulers.io()).blockingGet()
        val mapper = OrderDetailsMapper(commerce.strings, ColorResolver(commerce.application.resources), commerce.application, false, false)

        // Every callback is an empty lambda; only the rows, their number and their order are
        // checked.
        val rows = mapper.toOrderItemDetailsViewModel(order, {}, {}, {}, {}, {}, { _, _ -> }, { _, _ -> }, {}, {}).toList()
        // the email row, the two payments and the notes row each end in their own divider
        val twoLineRows = rows.indices.filter { rows[it] is TwoLine }
        assertEquals(4, twoLineRows.size)
        // rows[it + 1] would throw if a TwoLine were the last row, so this also checks that none
        // is.
        twoLineRows.forEach { assertEquals(Divider, rows[it + 1]) }
    }
}
