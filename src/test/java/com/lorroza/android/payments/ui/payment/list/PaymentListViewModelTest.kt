/*
 * Drives PaymentListViewModel with a bare PaymentsClient and a PaymentConverter against a local
 * server seeded with JSON per path, query included. One test loads a page filtered by status group
 * and then appends the next page through its cursor. The other refreshes with nothing seeded and
 * expects an error. awaitIdle polls the state until loading ends.
 */
package com.lorroza.android.payments.ui.payment.list

import android.app.Application
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.core.ui.list.FetchState
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.util.DateFormatter
import com.lorroza.android.payments.util.DisputeSupportUrlProvider
import com.lorroza.android.payments.util.NameFormatter
import com.lorroza.android.payments.util.PaymentConverter
import com.lorroza.android.payments.util.SettlementFXHelper
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.idleWhile
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentListViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    private val viewModel = run {
        val money = appMoneyFormatter(application.resources)
        val strings = StringResolver(application.resources)
        val converter = PaymentConverter(
            DateFormatter(application), money, NameFormatter(application.resources), strings, SettlementFXHelper(strings, money),
            authStore, DisputeSupportUrlProvider(CurrentLocaleProvider(application, I18nEnabledProvider())),
        )
        // Unlike the detail and history view models, this one gets no repository and calls the
        // client directly.
        PaymentListViewModel(ConsoleLogger.Factory(), PaymentsClient(authStore, ApiClient(clientDepot.retrofitter)), converter)
    }
    private val payments = "/api/finance/v1/accounts/acc1/subAccounts/sub1/payments"

    @After
    fun tearDown() = server.stop()

    /**
     * Returns once the state no longer reports isLoading. Each load step is followed by this wait,
     * so the assertions read a settled state.
     */
    private fun awaitIdle() = viewModel.state.idleWhile { it.isLoading }

    /**
     * Builds a page with one FAILED payment whose nextPageCursor is the given cursor.
     * hasNextOffsetPage is always true and totalCount is 2. For example, page("p1", "Ann", "c2")
     * gives item p1 pointing to c2.
     */
    private fun page(id: String, first: String, cursor: String) = """{"result":[{"id":"$id","subAccountId":"sub1","status":"FAILED",
        "initiatedOn":"2024-05-01T10:00:00Z","updatedOn":"2024-05-01T10:00:00Z","description":"d","references":[],
        "paymentMethodDetails":{"billingName":{"firstName":"$first","lastName":"Lee"},"billingAddress":{}},
        "originalAmount":{"currency":"USD","value":10},"testMode":false}],
        "nextPageCursor":"$cursor","hasNextOffsetPage":true,"totalCount":2}"""

    @Test
    fun loadsAFilteredPageThenAppendsTheNextOne() {
        server.seed("my-site.sqsp.test", "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed("my-site.sqsp.test", "/api/finance/v1/accounts/acc1",
            """{"id":"acc1","refundsEnabled":true,"subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}""")
        // The seed key includes the query. The FAILED status group must therefore be sent as
        // paymentStatusFilter=FAILED,BLOCKED for the first page to find this body.
        server.seed("my-site.sqsp.test", "$payments?paymentStatusFilter=FAILED,BLOCKED", page("p1", "Ann", "c2"))
        // The next-page request puts the cursor first and keeps the filter, so it must match this
        // key exactly.
        server.seed("my-site.sqsp.test", "$payments?cursor=c2&paymentStatusFilter=FAILED,BLOCKED", page("p2", "Bo", "c3"))

        // Setting the filter through updateFetchParams starts the first page load.
        viewModel.updateFetchParams(FetchParams(mapOf(PaymentListViewModel.PARAM_PAYMENT_STATUS_FILTER to PaymentStatusGroup.FAILED)))
        awaitIdle()
        assertEquals(listOf("p1"), viewModel.state.value.items.map { it.id })

        // loadNextPage uses the stored cursor c2, appends p2 after p1 and keeps the new cursor c3.
        viewModel.loadNextPage()
        awaitIdle()
        assertEquals(listOf("p1", "p2"), viewModel.state.value.items.map { it.id })
        assertEquals("c3", viewModel.state.value.nextPageCursor)
    }

    @Test
    fun aFailedFirstPageIsARefreshingError() {
        // No path is seeded in this test, so the load that refresh starts fails.
        viewModel.refresh()
        awaitIdle()
        assertEquals(FetchState.REFRESHING_ERROR, viewModel.state.value.fetchState)
    }
}
