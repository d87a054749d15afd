/*
 * Tests the payment cache of PaymentsRepository, which wraps a PaymentsClient on a signed-in
 * ClientDepot. The same payment is reseeded with a different status between reads, so the status
 * read back shows whether the server or the cache answered. Every read goes through payment(),
 * which blocks on the single value of the repository's flow, collected on Dispatchers.IO.
 */
package com.lorroza.android.payments.repository

import android.app.Application
import com.lorroza.android.payments.api.PaymentStatus
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsRepositoryTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    private val repository = PaymentsRepository(PaymentsClient(authStore, ApiClient(clientDepot.retrofitter)))

    @After
    fun tearDown() = server.stop()

    /**
     * Overwrites the seeded response for pay1 under acc1 and sub1, changing only its status.
     */
    private fun seedPayment(status: String) = server.seed(
        "my-site.sqsp.test", "/api/finance/v1/accounts/acc1/subAccounts/sub1/payments/pay1",
        """{"id":"pay1","subAccountId":"sub1","status":"$status","description":"d","references":[],"testMode":false}"""
    )

    private fun payment(skipCache: Boolean) = runBlocking { withContext(Dispatchers.IO) { repository.getPayment("pay1", skipCache).single() } }

    @Test
    fun servesAPaymentFromTheCacheUntilAskedToSkipIt() {
        // These seeds serve acc1 and its sub-account sub1, the ids that appear in the payment
        // path.
        server.seed("my-site.sqsp.test", "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed("my-site.sqsp.test", "/api/finance/v1/accounts/acc1",
            """{"id":"acc1","refundsEnabled":true,"subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}""")
        seedPayment("PAID")
        assertEquals(PaymentStatus.PAID, payment(skipCache = false).status)

        seedPayment("REFUNDED")
        // Trace: PAID was cached by the first read. After REFUNDED is seeded, a cached read still
        // returns PAID. Skipping the cache fetches REFUNDED, and the next cached read returns
        // REFUNDED too, so the skip replaced the cached copy.
        assertEquals(PaymentStatus.PAID, payment(skipCache = false).status)
        assertEquals(PaymentStatus.REFUNDED, payment(skipCache = true).status)
        assertEquals(PaymentStatus.REFUNDED, payment(skipCache = false).status)

        // Invalidating drops pay1 from the cache, so the next cached read fetches the newly seeded
        // PAID.
        repository.invalidatePayment("pay1")
        seedPayment("PAID")
        assertEquals(PaymentStatus.PAID, payment(skipCache = false).status)
    }
}
