/*
 * Drives PayoutTransactionsViewModel, the list of one payout's included transactions, against a
 * local backend. The payout id goes in through the fetch params, which starts the first page.
 * loadNextPage follows that page's cursor and appends the result. Items are identified by
 * associatedChargeId, which the page helper builds as "ch-" plus the transaction id. Waiting on
 * the item count, rather than on loading, tells each step apart.
 */
package com.lorroza.android.payments.ui.payout.transactions

import android.app.Application
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.util.DateFormatter
import com.lorroza.android.payments.util.NameFormatter
import com.lorroza.android.payments.util.PayoutConverter
import com.lorroza.android.payments.util.SettlementFXHelper
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import com.lorroza.stub.server.awaitState
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A payout's transactions: the first page, then the next page appended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutTransactionsViewModelTest {

    /**
     * A new test instance, and so a new server, per test; tearDown stops it.
     */
    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Signed in before the auth store is read from the depot.
     */
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    private val viewModel = run {
        val money = appMoneyFormatter(application.resources)
        PayoutTransactionsViewModel(ConsoleLogger.Factory(), PaymentsClient(authStore, ApiClient(clientDepot.retrofitter)),
            PayoutConverter(DateFormatter(application), money, NameFormatter(application.resources),
                SettlementFXHelper(StringResolver(application.resources), money), application.resources))
    }
    private val host = "my-site.sqsp.test"
    /**
     * The transactions of payout po1 under account acc1's sub-account sub1, the ids the account
     * seeds answer with.
     */
    private val transactions = "/api/finance/v1/accounts/acc1/subAccounts/sub1/payouts/po1/included-transactions"

    @After
    fun tearDown() = server.stop()

    private fun usd(value: String) = """{"currency":"USD","value":$value}"""

    /**
     * A single CHARGE of 10.00 with a 0.59 fee, whose charge id is "ch-" plus [id]. The page
     * always claims a next page, named by [cursor].
     */
    private fun page(id: String, cursor: String) = """{"hasNextOffsetPage":true,"nextPageCursor":"$cursor","totalCount":2,"result":[
        {"transactionId":"$id","transactionType":"CHARGE","associatedChargeId":"ch-$id","amount":${usd("10.00")},"feeAmount":${usd("0.59")},
         "shopperName":{"firstName":"Ann","lastName":"Lee"},"transactionCreatedOn":"2024-05-01T10:00:00Z",
         "paymentMethodTypeDetails":{"paymentMethodType":"CARD","cardType":"VISA"}}]}"""

    @Test
    fun listsThePayoutsTransactionsAndAppendsTheNextPage() {
        server.seed(host, "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed(host, "/api/finance/v1/accounts/acc1", """{"id":"acc1","refundsEnabled":true,"subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}""")
        // Twenty per page, with no cursor on the first request.
        server.seed(host, "$transactions?pageSize=20", page("t1", "c2"))
        // The second request repeats the page size and adds cursor c2 from the first page.
        server.seed(host, "$transactions?cursor=c2&pageSize=20", page("t2", "c3"))

        // The payout id passed here selects the po1 path above.
        viewModel.updateFetchParams(FetchParams(mapOf(PayoutTransactionsViewModel.PARAM_PAYOUT_ID to "po1")))
        // Waits until the first page has arrived, since items start empty.
        assertEquals(listOf("ch-t1"), viewModel.state.awaitState { it.items.isNotEmpty() }.items.map { it.associatedChargeId })

        viewModel.loadNextPage()
        // Two items means the second page was appended after the first rather than replacing it.
        assertEquals(listOf("ch-t1", "ch-t2"), viewModel.state.awaitState { it.items.size == 2 }.items.map { it.associatedChargeId })
    }
}
