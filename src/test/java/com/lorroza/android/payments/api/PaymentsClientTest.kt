/*
 * Tests PaymentsClient against a signed-in ClientDepot and the site auth store built from it.
 * Responses are seeded on the BackendStandIn server by host and path. Each flow-returning call is
 * read with single() inside the io helper, which runs it on Dispatchers.IO. seedAccount serves
 * account acc1 with a single USD sub-account. The payout paths are seeded under acc1 and sub1.
 */
package com.lorroza.android.payments.api

import android.app.Application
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

/** The payouts list and payout detail data (their view models' converters can't be built yet; see the report). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsClientTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * signIn runs inside apply, so the depot is already signed in before any client is built on
     * it.
     */
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    private val client = PaymentsClient(authStore, ApiClient(clientDepot.retrofitter))
    /**
     * Path prefix shared by the payout seeds; its acc1 and sub1 must match what seedAccount
     * serves.
     */
    private val sub = "/api/finance/v1/accounts/acc1/subAccounts/sub1"

    @After
    fun tearDown() = server.stop()

    /**
     * The first seed answers the account lookup with acc1. The second lists the one sub-account,
     * whose id ends up stored. host picks which site answers.
     */
    private fun seedAccount(host: String, subAccount: String) {
        server.seed(host, "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed(host, "/api/finance/v1/accounts/acc1",
            """{"id":"acc1","refundsEnabled":false,"subAccounts":[{"id":"$subAccount","currencyCode":"USD","description":"main"}]}""")
    }

    /**
     * runBlocking waits for a coroutine switched to Dispatchers.IO, so the network calls in block
     * run off the test's main thread.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun loadsAPayoutsPageThenAPayoutAndItsTransactions() {
        seedAccount("my-site.sqsp.test", "sub1")
        // The query must match the request exactly: status PAID, pageSize 20 and descending order.
        server.seed("my-site.sqsp.test", "$sub/payouts?status=PAID&pageSize=20&sortDirection=DESCENDING",
            """{"hasNextOffsetPage":false,"nextPageCursor":"","result":[{"id":"po1","status":"PAID"}],"totalCount":1}""")
        server.seed("my-site.sqsp.test", "$sub/payouts/po1", """{"id":"po1","status":"PAID","totalAmount":{"currency":"USD","value":42}}""")
        // The cursor passed to the call, c2, is expected as the cursor parameter, again with
        // pageSize 20.
        server.seed("my-site.sqsp.test", "$sub/payouts/po1/included-transactions?cursor=c2&pageSize=20",
            """{"hasNextOffsetPage":false,"nextPageCursor":"","result":[{},{}],"totalCount":2}""")

        assertEquals(listOf("po1"), io { client.getPayouts(payoutStatusFilter = "PAID").single() }.result.map { it.id })
        // A JSON value of 42 is expected to print as "42" through toPlainString, with no added
        // scale.
        assertEquals("42", io { client.getPayout("po1").single() }.totalAmount.value.toPlainString())
        assertEquals(2, io { client.getPayoutIncludedTransactions("po1", cursor = "c2").single() }.result.size)
    }

    @Test
    fun keepsTheStoredAccountUntilForcedAndAsksTheCommerceSite() {
        seedAccount("my-site.sqsp.test", "sub1")
        // The first fetch stores sub1. After sub2 is seeded, a fetch without force is expected to
        // keep sub1.
        io { client.fetchAccountsIfNeeded() }.getOrThrow()
        seedAccount("my-site.sqsp.test", "sub2")
        io { client.fetchAccountsIfNeeded() }.getOrThrow()
        assertEquals("sub1", authStore.getPaymentsSubAccountId())

        // Once a commerce identifier is set, a forced fetch is expected to ask shop.sqsp.test
        // instead of my-site and store its sub3.
        authStore.setCommerceIdentifier("shop")
        seedAccount("shop.sqsp.test", "sub3")
        io { client.fetchAccountsIfNeeded(force = true) }.getOrThrow()
        assertEquals("sub3", authStore.getPaymentsSubAccountId())
    }
}
