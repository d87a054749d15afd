/*
 * Follows one cash sale through order submission. A cart and a Square checkout result are turned
 * into the submit request the POS client sends. Server responses are then converted into a
 * SubmitOrderResult and combined with the checkout into the OrderSubmission the receipt shows. Two
 * Money types appear: the legacy one the checkout and response carry, and the one OrderSubmission
 * holds.
 */
package com.lorroza.android.commerce.pos.aftersale.processing

import android.app.Application
import com.lorroza.android.commerce.pos.PosStandIn
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderResponse
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderResult
import com.lorroza.android.commerce.pos.cart.CartRepositoryImpl
import com.lorroza.android.commerce.pos.checkout.CheckoutTender
import com.lorroza.android.commerce.pos.checkout.SquareCheckoutResult
import com.lorroza.android.commerce.pos.price.PriceRepoConverter
import com.lorroza.android.money.Money
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal
import com.lorroza.android.squarespaceapi.inventory.model.Money as LegacyMoney

/** Submitting the order after a Square checkout, and the submission the receipt shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderSubmissionTest {

    private val server = BackendStandIn().start()
    private val pos = PosStandIn(server)

    @After
    fun tearDown() = server.stop()

    /**
     * Amounts in the form the Square checkout and the submit response carry.
     */
    private fun legacy(value: String) = LegacyMoney("USD", BigDecimal(value))
    /**
     * Amounts in the form OrderSubmission carries, used for the expected values.
     */
    private fun usd(value: String) = Money("USD", BigDecimal(value))

    @Test
    fun aCashSaleIsSubmittedWithItsSquarePaymentAndItsReceiptShowsTheChange() {
        val cartRepository = CartRepositoryImpl()
        cartRepository.addProduct("p1", "sku-a", 1).blockingAwait()
        // A cash tender of 30.00 against a 22.50 total, with 7.50 change.
        val checkout = SquareCheckoutResult.Success("loc-1", "client-tx-1", null, legacy("22.50"),
            CheckoutTender.Cash(legacy("30.00"), legacy("7.50")))

        // as PriceRepositoryImpl.submitOrder sends what ProcessingViewModel hands it
        val request = PosRequestGenerator().generateSubmitOrderRequest(checkout.locationId, checkout.clientTransactionId,
            checkout.transactionId, checkout.total, cartRepository.observeCart().blockingFirst(), TaxLocation(null, null, "Portland", "OR", "97201", "US"))
        // blockingGet returns only after the call completes, so the stored body can be read right
        // after.
        pos.posClient.withIdentifier(pos.identifier).submitOrder(request).blockingGet()
        val sent = server.stored(pos.host, "/api/1/commerce/pos/submit")!!
        assertTrue(sent, sent.contains(""""paymentToken":{"locationId":"loc-1","clientTransactionId":"client-tx-1""""))
        // The total keeps both decimals, 22.50, in the body.
        assertTrue(sent, sent.contains(""""lineItems":[{"productId":"p1","sku":"sku-a","quantity":1}]""") && sent.contains(""""value":22.50"""))

        val converter = ProcessingConverter()
        // A response with an order number and id converts to a placed result. Combined with the
        // checkout, it yields amount 22.50, tender 30.00, change 7.50 and the response's order id
        // o1.
        val placed = PriceRepoConverter().convertToSubmitOrderResult(SubmitOrderResponse("1001", "o1", legacy("22.50"), null))
        assertEquals(OrderSubmission.Cash(amount = usd("22.50"), tenderAmount = usd("30.00"), changeAmount = usd("7.50"), orderId = "o1"),
            converter.convert(checkout, placed))
        // an order the server holds for review keeps the amounts Square took
        val halted = PriceRepoConverter().convertToSubmitOrderResult(SubmitOrderResponse(null, null, null, "ref-9"))
        // A response holding only a reference converts to Halted with that reference.
        assertEquals(SubmitOrderResult.Halted("ref-9"), halted)
        // CashHalted keeps the checkout's amounts but has no order id.
        assertEquals(OrderSubmission.CashHalted(amount = usd("22.50"), tenderAmount = usd("30.00"), changeAmount = usd("7.50")),
            converter.convert(checkout, halted))
    }
}
