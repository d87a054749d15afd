/*
 * Checks DiscountRepository's create, update and delete against answers seeded on the server,
 * reading the device copy back through fetchDiscountById. A DiscountEditHandler carries the
 * editor's fields. createDiscount sends it and stores the discount the server answers, and
 * updateDiscount sends a handler built from that stored copy. A delete goes to the server before
 * the device, so a failed server call leaves the local discount in place.
 */
package com.lorroza.android.commerce.business.discount

import android.app.Application
import com.lorroza.android.commerce.business.website.WebsiteSettingsPuller
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.model.discount.DiscountCriteriaType
import com.lorroza.android.commerce.model.discount.DiscountPromotionType
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The discount editor's saves: create, edit and delete a discount against the discounts API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountRepositoryTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    /**
     * The WebsiteSettingsPuller is built over the same auth store, client and prefs as the
     * repository itself.
     */
    private val repository = DiscountRepository(commerce.authStore, commerce.discountApiClient, commerce.discountCrudder,
        WebsiteSettingsPuller(commerce.authStore, commerce.client, commerce.prefs), commerce.prefs)
    private val discounts = "/api/2/commerce/discounts"

    @After
    fun tearDown() = commerce.close()

    /**
     * Reads the device copy, which exists only after a create or a pull has stored it.
     */
    private fun stored(id: String) = repository.fetchDiscountById(id).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun createsADiscountThenEditsItsCodeAndPercentage() {
        // isNeverExpires true asks for a discount with no end date. The discount the server
        // answers also has validTo null.
        val handler = DiscountEditHandler.forNewDiscount("USD", DiscountMutationBridge(), commerce.strings).apply {
            discountName = "Spring"
            couponCode = "SPRING"
            percentOff = 10
            isNeverExpires = true
        }
        // The stored name and the PERCENT_OFF promotion type come from this answer, a percentage
        // template of 10, not from the handler.
        server.seedPostAnswer(commerce.host, discounts, commerce.discount("d9", "Spring"))
        assertEquals("d9", repository.createDiscount(handler).subscribeOn(Schedulers.io()).blockingGet().id)
        assertEquals("Spring", stored("d9").name)
        assertEquals(DiscountPromotionType.PERCENT_OFF, stored("d9").promotionType)

        // The edit starts from the stored copy, so the name Spring is kept while the code,
        // percentage and criteria change.
        val edit = DiscountEditHandler.forDiscount(stored("d9"), "USD", DiscountMutationBridge(), commerce.strings).apply {
            couponCode = "SPRING15"
            percentOff = 15
            discountCriteriaType = DiscountCriteriaType.CATEGORY
            categories = listOf("mugs", "cups")
        }
        // awaitDone waits up to five seconds for the update to end, whether it succeeds or fails.
        // The checks below then read the request body the server kept at the discount's path.
        repository.updateDiscount(edit).subscribeOn(Schedulers.io()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        val sent = server.stored(commerce.host, "$discounts/d9")!!
        assertTrue(sent, sent.contains("\"name\":\"Spring\""))
        assertTrue(sent, sent.contains("\"code\":\"SPRING15\"") && sent.contains("\"percentage\":15"))
        assertTrue(sent, sent.contains("\"type\":\"CATEGORY\"") && sent.contains("\"categories\":[\"mugs\",\"cups\"]"))
        // A discount with no end date must not send validTo at all.
        assertTrue(sent, !sent.contains("\"validTo\""))
    }

    @Test
    fun deletesOnTheServerFirstAndKeepsTheLocalCopyWhenThatFails() {
        server.seedPostAnswer(commerce.host, discounts, commerce.discount("d9", "Spring"))
        repository.createDiscount(DiscountEditHandler.forNewDiscount("USD", DiscountMutationBridge(), commerce.strings)
            .apply { discountName = "Spring"; couponCode = "SPRING"; percentOff = 10 }).subscribeOn(Schedulers.io()).blockingGet()

        // Nothing is seeded at the discount's path yet, so the server call fails. The delete must
        // then error while the device copy survives.
        repository.deleteDiscount("d9").subscribeOn(Schedulers.io()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertError(Exception::class.java)
        assertEquals("Spring", stored("d9").name)

        // With an answer seeded, the second delete succeeds. The server then holds nothing at that
        // path and the device list is empty.
        server.seed(commerce.host, "$discounts/d9", commerce.discount("d9", "Spring"))
        repository.deleteDiscount("d9").subscribeOn(Schedulers.io()).blockingAwait()
        assertNull(server.stored(commerce.host, "$discounts/d9"))
        assertTrue(repository.fetchDiscounts().subscribeOn(Schedulers.io()).blockingGet().isEmpty())
    }
}
