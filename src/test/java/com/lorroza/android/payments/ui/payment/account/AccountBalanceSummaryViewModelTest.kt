/*
 * Drives AccountBalanceSummaryViewModel through its Load action against seeded finance responses.
 * It polls the view model's state until it shows content or an error. The view model is built as
 * the app's modules build it: locale and currency formatting come from LocalizationModule, the
 * PaymentsClient runs on a signed-in ClientDepot, and a PaymentsEventTracker sits over a Tracker
 * that records each product event name. Both the balance summary and the upcoming payout must
 * load. With both seeded, the state carries two formatted amounts. With the payout unseeded, the
 * state is expected to be Error.
 */
package com.lorroza.android.payments.ui.payment.account

import android.app.Application
import android.os.Looper
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.di.LocalizationModule
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.tracking.PaymentsEventTracker
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.TrackerApplicationInfo
import com.lorroza.android.tracker.model.Event
import com.lorroza.android.tracker.model.Schema
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import com.lorroza.stub.server.standInFeatureClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountBalanceSummaryViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val apiClient = ApiClient(clientDepot.retrofitter)
    private val authStore = clientDepot.siteAuthStore(application)
    /**
     * Event names in the order they were tracked; the content test expects exactly one.
     */
    private val productEvents = mutableListOf<String>()
    private val viewModel = run {
        // as the money LocalizationModule and the ProductTrackingModule provide them
        val localization = LocalizationModule()
        // The same locale feeds the number format and the currency factory, so amounts format by
        // the Robolectric application's resources.
        val locale = localization.provideLocale(application.resources)
        val featureClient = standInFeatureClient(application, apiClient)
        val tracker = object : Tracker {
            override val trackerApplicationInfo = TrackerApplicationInfo(ApplicationInfo(application), "payments")
            override fun track(event: Event) = Unit
            override fun track(eventSchema: Schema, actor: String, action: String, objectType: String?, eventName: String,
                               productArea: String, eventSpecificAttributes: Map<String, Any?>?) {
                // Only the event name is kept; the schema and attributes are dropped.
                productEvents += eventName
            }
            override fun clearExistingEvents() = Unit
        }
        AccountBalanceSummaryViewModel(
            PaymentsClient(authStore, apiClient),
            MoneyNewFormatter(locale, localization.provideCurrencyNumberFormat(locale), localization.provideCurrencyFactory(locale)),
            PaymentsEventTracker(ProductEventTracker(tracker, GleapTracker(featureClient, ConsoleLogger.Factory()))),
            ConsoleLogger.Factory(),
        )
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls for up to 10 000 ms, idling the main looper and sleeping 20 ms each round. It returns
     * the latest state even if done never held, so the caller's cast or assertion reports the
     * timeout.
     */
    private fun awaitState(done: (AccountBalanceSummaryState) -> Boolean): AccountBalanceSummaryState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel.state.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.state.value
    }

    private fun seedAccount() {
        server.seed("my-site.sqsp.test", "/api/finance/v1/account", """{"id":"acc1"}""")
        // Payments and payouts are enabled. The single USD sub-account, sub1, is the id the
        // balance paths below are seeded under.
        server.seed(
            "my-site.sqsp.test", "/api/finance/v1/accounts/acc1",
            """{"id":"acc1","paymentsFeature":{"enabled":true},"payoutsFeature":{"enabled":true},"refundsEnabled":false,
               "subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}"""
        )
    }

    @Test
    fun showsProcessingFundsAndTheUpcomingPayoutTogether() {
        seedAccount()
        // A value of 120.5 is expected in the content with two fraction digits, as "120.50".
        server.seed("my-site.sqsp.test", "/api/finance/v1/accounts/acc1/subAccounts/sub1/account-balance-summary",
            """{"processingFunds":{"currency":"USD","value":120.5}}""")
        // Likewise, 80 is expected to show as "80.00".
        server.seed("my-site.sqsp.test", "/api/finance/v1/accounts/acc1/subAccounts/sub1/upcoming-payout-details",
            """{"amount":{"currency":"USD","value":80}}""")

        viewModel.dispatchAction(AccountBalanceSummaryAction.Load)

        val content = awaitState { it is AccountBalanceSummaryState.Content } as AccountBalanceSummaryState.Content
        // The shown string doubles as the assertion message, so a failure prints what the view
        // model produced.
        assertTrue(content.processingFunds, content.processingFunds.contains("120.50"))
        assertTrue(content.upcomingPayout, content.upcomingPayout.contains("80.00"))
        assertEquals(1, productEvents.size)
    }

    @Test
    fun oneFailedRequestShowsTheErrorAlone() {
        seedAccount()
        // Only the balance summary is seeded and the upcoming payout path is not, so that request
        // fails. One failed request is expected to make the whole state Error rather than partial
        // content.
        server.seed("my-site.sqsp.test", "/api/finance/v1/accounts/acc1/subAccounts/sub1/account-balance-summary",
            """{"processingFunds":{"currency":"USD","value":120.5}}""")

        viewModel.dispatchAction(AccountBalanceSummaryAction.Load)

        assertTrue(awaitState { it is AccountBalanceSummaryState.Error } is AccountBalanceSummaryState.Error)
    }
}
