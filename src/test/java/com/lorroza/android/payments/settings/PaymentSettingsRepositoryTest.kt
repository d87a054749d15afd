/*
 * Tests PaymentSettingsRepository.hasConnectedPaymentProcessors, which reads the site's commerce
 * payment settings and returns a Result. The settings helper builds that response from two flags,
 * stripe and paypal. The remaining payments settings stay fixed at disabled and empty, so only the
 * two flags vary between cases. The last test shows that a request with no seeded response comes
 * back as a failed Result.
 */
package com.lorroza.android.payments.settings

import android.app.Application
import com.lorroza.android.payments.api.settings.PaymentSettingsApiClient
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentSettingsRepositoryTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    private val repository = PaymentSettingsRepository(PaymentSettingsApiClient(SquarespaceClient(clientDepot.retrofitter)), authStore)

    @After
    fun tearDown() = server.stop()

    /**
     * stripe fills stripeSettings.connected, and paypal fills paypalSettings.accountConnected.
     */
    private fun settings(stripe: Boolean, paypal: Boolean) =
        """{"stripeSettings":{"connected":$stripe},"paypalSettings":{"accountConnected":$paypal},""" +
            """"sqspPaymentsSettings":{"featureEnabled":false,"accountId":"","subAccountId":"","isSqspPaymentsDetached":false}}"""

    /**
     * Runs the suspend call on Dispatchers.IO and blocks until its Result is ready.
     */
    private fun hasConnected() = runBlocking { withContext(Dispatchers.IO) { repository.hasConnectedPaymentProcessors() } }

    @Test
    fun reportsAConnectedProcessorFromTheSitesPaymentSettings() {
        server.seed("my-site.sqsp.test", "/api/commerce/settings/payment", settings(stripe = false, paypal = true))
        // One connected processor is enough: stripe false with paypal true yields true. Reseeding
        // with both false yields false.
        assertEquals(true, hasConnected().getOrThrow())

        server.seed("my-site.sqsp.test", "/api/commerce/settings/payment", settings(stripe = false, paypal = false))
        assertEquals(false, hasConnected().getOrThrow())
    }

    @Test
    fun aFailedCallComesBackAsAFailedResult() {
        // Nothing is seeded here, so the request fails, and the failure is expected inside the
        // Result rather than thrown.
        assertTrue(hasConnected().isFailure)
    }
}
