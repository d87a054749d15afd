/*
 * Drives PayoutListViewModel, the payouts list, against a local backend with seeded pages. Setting
 * the fetch params starts the first load filtered by status. loadNextPage then requests the page
 * named by the previous page's cursor and appends it. Each step waits until the state stops
 * loading before reading items. The pages are keyed by their exact query strings, so the test also
 * pins the page size, the sort order, the status filter and the cursor the view model sends.
 */
package com.lorroza.android.payments.ui.payout.list

import android.app.Application
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.payments.api.BalanceTransferStatus
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.util.DateFormatter
import com.lorroza.android.payments.util.NameFormatter
import com.lorroza.android.payments.util.PayoutConverter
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

/** The payouts tab: the newest payouts first, filtered by status, then the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutListViewModelTest {

    /**
     * JUnit builds a new instance for each test, so each gets a fresh server; tearDown stops it.
     */
    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The depot is signed in before the auth store on the next line is taken from it.
     */
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    private val viewModel = run {
        val money = appMoneyFormatter(application.resources)
        PayoutListViewModel(ConsoleLogger.Factory(), PaymentsClient(authStore, ApiClient(clientDepot.retrofitter)),
            PayoutConverter(DateFormatter(application), money, NameFormatter(application.resources),
                SettlementFXHelper(StringResolver(application.resources), money), application.resources))
    }
    private val payouts = "/api/finance/v1/accounts/acc1/subAccounts/sub1/payouts"

    @After
    fun tearDown() = server.stop()

    /**
     * Returns once the state's isLoading is false, so it must be called after an action that
     * starts a load.
     */
    private fun awaitIdle() = viewModel.state.idleWhile { it.isLoading }

    /**
     * Each page holds one payout and always claims a next page. [cursor] is what the following
     * request must send. For example, page("po1", "c2") leads to the request with cursor=c2.
     */
    private fun page(id: String, cursor: String) = """{"hasNextOffsetPage":true,"nextPageCursor":"$cursor","totalCount":2,"result":[
        {"id":"$id","status":"SUCCESSFUL","createdOn":"2024-05-02T10:00:00Z","estimatedArrivalDate":"2024-05-04T10:00:00Z",
         "totalAmount":{"currency":"USD","value":25},
         "destinationBankAccount":{"accountHolderName":"Ann Lee","bankName":"First Bank","currency":"USD","id":"b1","last4":"6789","payoutConnectionStatus":"CONNECTION_OK"}}]}"""

    @Test
    fun listsTheSuccessfulPayoutsAndAppendsTheNextPage() {
        server.seed("my-site.sqsp.test", "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed("my-site.sqsp.test", "/api/finance/v1/accounts/acc1",
            """{"id":"acc1","refundsEnabled":true,"subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}""")
        // The first request carries no cursor: twenty per page, newest first, only SUCCESSFUL
        // payouts.
        server.seed("my-site.sqsp.test", "$payouts?pageSize=20&sortDirection=DESCENDING&status=SUCCESSFUL", page("po1", "c2"))
        // The second request adds cursor c2, taken from the first page, to the same filter and
        // order.
        server.seed("my-site.sqsp.test", "$payouts?cursor=c2&pageSize=20&sortDirection=DESCENDING&status=SUCCESSFUL", page("po2", "c3"))

        // Setting the status filter through the fetch params starts the first load.
        viewModel.updateFetchParams(FetchParams(mapOf(PayoutListViewModel.PARAM_BALANCE_TRANSFER_STATUS to BalanceTransferStatus.SUCCESSFUL)))
        awaitIdle()
        assertEquals(listOf("po1"), viewModel.state.value.items.map { it.id })

        // Appends rather than replaces, so po1 stays ahead of po2.
        viewModel.loadNextPage()
        awaitIdle()
        assertEquals(listOf("po1", "po2"), viewModel.state.value.items.map { it.id })
        // transferStatus is read from each payout's status field.
        assertEquals(BalanceTransferStatus.SUCCESSFUL, viewModel.state.value.items.last().transferStatus)
    }
}
