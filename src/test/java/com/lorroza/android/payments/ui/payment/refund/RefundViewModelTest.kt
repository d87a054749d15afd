/*
 * Drives RefundViewModel with a real PaymentsClient and Gson against a local server. The test
 * waits on state by idling the main looper in a loop and reads the one-shot effect with a timeout.
 * One test seeds the account and checks the refund request the server stored. The other revokes
 * the sign-in token so the server refuses every request.
 */
package com.lorroza.android.payments.ui.payment.refund

import android.app.Application
import com.google.gson.Gson
import com.lorroza.android.money.Money
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val clientDepot = server.clientDepot(application)
    /**
     * The token is kept so that a test can revoke it later.
     */
    private val token = clientDepot.signIn(server)
    private val authStore = clientDepot.siteAuthStore(application)
    private val viewModel = RefundViewModel(PaymentsClient(authStore, ApiClient(clientDepot.retrofitter)), Gson(), ConsoleLogger.Factory())

    @After
    fun tearDown() = server.stop()

    private fun awaitState(done: (RefundDialogState) -> Boolean): RefundDialogState {
        // Polls for up to 10 seconds. Each pass runs pending main-looper work and then sleeps 20
        // ms. On timeout it returns the current state anyway, so the caller's assertion reports
        // the mismatch.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel.state.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.state.value
    }

    @Test
    fun refundsAPaymentAfterLoadingTheAccountIds() {
        server.seed("my-site.sqsp.test", "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed(
            "my-site.sqsp.test", "/api/finance/v1/accounts/acc1",
            """{"id":"acc1","paymentsFeature":{},"payoutsFeature":{},"refundsEnabled":true,
               "subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}"""
        )

        // The view model first looks up the account and sub-account ids (acc1, sub1), then sends
        // the refund for 12.50 USD.
        viewModel.dispatchAction(RefundViewAction.RequestRefund("pay1", "order1", Money("USD", BigDecimal("12.50"))))

        assertEquals(RefundDialogState.Hidden, awaitState { it == RefundDialogState.Hidden })
        // Waits at most 5 seconds for the first effect, which must be RefundSucceeded.
        assertEquals(RefundViewEffect.RefundSucceeded, runBlocking { withTimeout(5_000) { viewModel.effect.first() } })
        val body = server.stored("my-site.sqsp.test", "/api/finance/v1/accounts/acc1/subAccounts/sub1/payments/pay1/refund")!!
        // contains("12.5") matches whether the amount was serialized as 12.5 or 12.50.
        assertTrue(body, body.contains("\"orderId\":\"order1\"") && body.contains("12.5"))
        // refundsEnabled true from the seeded account ends up in authStore after the lookup.
        assertTrue(authStore.getPaymentsRefundsEnabled())
    }

    @Test
    fun aRefundTheServerRefusesLeavesTheDialogFailed() {
        server.revoke(token) // the server answers 401 to the account lookup and the refund
        viewModel.dispatchAction(RefundViewAction.RequestRefund("pay1", "order1", Money("USD", BigDecimal.ONE)))

        // awaitState returns as soon as the state is Failed, or gives the last state after 10
        // seconds.
        assertTrue(awaitState { it is RefundDialogState.Failed } is RefundDialogState.Failed)
    }
}
