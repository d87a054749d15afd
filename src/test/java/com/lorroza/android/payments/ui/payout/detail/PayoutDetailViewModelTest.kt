/*
 * Drives PayoutDetailViewModel against a local backend that answers seeded JSON, with a real
 * PaymentsClient and PayoutConverter. The data path is the same in each test. The test seeds the
 * account and payout responses, then dispatches a Load action. The view model fetches through the
 * signed-in ClientDepot's Retrofit client, converts the result and publishes a state. The test
 * waits for the first state that is not Loading. Seeding must come before the dispatch, because
 * the view model asks the server only once per Load. Expected money strings come from the same
 * formatter the converter is given, so they match whatever locale the resources give.
 */
package com.lorroza.android.payments.ui.payout.detail

import android.app.Application
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.di.LocalizationModule
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.api.PayoutTransactionType
import com.lorroza.android.payments.util.DateFormatter
import com.lorroza.android.payments.util.NameFormatter
import com.lorroza.android.payments.util.PayoutConverter
import com.lorroza.android.payments.util.SettlementFXHelper
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.awaitState
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** A payout's detail: its header, and the first of its included transactions, refunds shown as debits; an unknown payout is an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutDetailViewModelTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server, which
     * tearDown stops.
     */
    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The depot is signed in before authStore is read from it on the next line, so the auth store
     * sees a signed-in site; property initializers run in this order.
     */
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    /**
     * The converter below is given this formatter, so assertions can call money.format instead of
     * hard-coding a currency symbol, separators or sign placement.
     */
    private val money = LocalizationModule().let { localization ->
        val locale = localization.provideLocale(application.resources)
        MoneyNewFormatter(locale, localization.provideCurrencyNumberFormat(locale), localization.provideCurrencyFactory(locale))
    }
    /**
     * The view model is built eagerly with the test instance, so it exists before any seed;
     * nothing is fetched until a Load is dispatched.
     */
    private val viewModel = run {
        val strings = StringResolver(application.resources)
        PayoutDetailViewModel(PaymentsClient(authStore, ApiClient(clientDepot.retrofitter)),
            PayoutConverter(DateFormatter(application), money, NameFormatter(application.resources), SettlementFXHelper(strings, money), application.resources),
            ConsoleLogger.Factory())
    }
    private val host = "my-site.sqsp.test"
    /**
     * Built from the account id acc1 and sub-account id sub1 that seedAccount answers with.
     */
    private val payouts = "/api/finance/v1/accounts/acc1/subAccounts/sub1/payouts"

    @After
    fun tearDown() = server.stop()

    /**
     * The value is written without quotes, so the amount is a JSON number; "0" gives a zero
     * amount.
     */
    private fun usd(value: String) = """{"currency":"USD","value":$value}"""

    private fun transaction(id: String, type: String, amount: String) = """{"transactionId":"$id","transactionType":"$type",
        "associatedChargeId":"ch-$id","amount":${usd(amount)},"feeAmount":${usd("0.59")},"shopperName":{"firstName":"Ann","lastName":"Lee"},
        "transactionCreatedOn":"2024-05-01T10:00:00Z","paymentMethodTypeDetails":{"paymentMethodType":"CARD","cardType":"VISA"}}"""

    /**
     * The account lookup answers acc1, and its detail lists one USD sub-account, sub1, whose ids
     * the payouts path above is built from.
     */
    private fun seedAccount() {
        server.seed(host, "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed(host, "/api/finance/v1/accounts/acc1", """{"id":"acc1","refundsEnabled":true,"subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}""")
    }

    /** Payout po1 of [total]: 10.00 in charges (9.41 net), and a debit of 5.00 in the breakdown [debits]; its first transactions are [page]. */
    private fun seedPayout(total: String, debits: String, page: String) {
        // Every payout test needs the account seeded first, so this helper always seeds it.
        seedAccount()
        server.seed(host, "$payouts/po1", """{"id":"po1","status":"IN_TRANSIT","createdOn":"2024-05-02T10:00:00Z",
            "estimatedArrivalDate":"2024-05-04T10:00:00Z","totalAmount":${usd(total)},
            "destinationBankAccount":{"accountHolderName":"Ann Lee","bankName":"First Bank","currency":"USD","id":"b1","last4":"6789","payoutConnectionStatus":"CONNECTION_OK"},
            "chargesBreakdown":{"totalAmount":${usd("10.00")},"feeAmount":${usd("0.59")},"netAmount":${usd("9.41")}},
            "$debits":{"totalAmount":${usd("5.00")},"feeAmount":${usd("0")},"netAmount":${usd("5.00")}}}""")
        // The key carries its query string, so this page answers only a request for five
        // transactions with no cursor.
        server.seed(host, "$payouts/po1/included-transactions?pageSize=5", page)
    }

    @Test
    fun showsThePayoutWithItsFirstTransactionsAndRefundsAsDebits() {
        // Worked numbers: the 4.41 total is 9.41 of charges net less the 5.00 refund. The page
        // holds two of the payout's seven transactions and claims a next page. The refund t2 of
        // 5.00 with a 0.59 fee is expected as -5.00, with a net of -4.41, that is -(5.00 - 0.59).
        seedPayout("4.41", "refundsBreakdown", """{"hasNextOffsetPage":true,"nextPageCursor":"c2","totalCount":7,
            "result":[${transaction("t1", "CHARGE", "10.00")},${transaction("t2", "REFUND", "5.00")}]}""")

        viewModel.dispatchAction(PayoutDetailAction.Load("po1"))
        val content = viewModel.state.awaitState { it !is PayoutDetailState.Loading } as PayoutDetailState.Content

        // The header shows the payout's totalAmount; a positive total is not a negative balance.
        assertEquals(money.format(Money("USD", BigDecimal("4.41"))), content.header.amount)
        assertFalse(content.header.isNegativeBalance)
        // The count is the page's totalCount (7), not the two results returned.
        assertEquals(7, content.transactions.totalCount)
        val refund = content.transactions.transactions.single { it.type == PayoutTransactionType.REFUND }
        // The check uses startsWith because the formatted string may carry more after the amount,
        // such as a currency code. The string itself is the failure message, so a mismatch shows
        // what was produced.
        assertTrue(refund.amount, refund.amount.startsWith(money.format(Money("USD", BigDecimal("-5.00")))))
        assertTrue(refund.netAmount, refund.netAmount.startsWith(money.format(Money("USD", BigDecimal("-4.41")))))
    }

    @Test
    fun chargebacksAreTakenOffTheSummaryTotal() {
        // A 5.00 chargeback comes off the charges. The total is 10.00 - 5.00 = 5.00 and the net is
        // 9.41 - 5.00 = 4.41.
        seedPayout("4.41", "disputesBreakdown", """{"hasNextOffsetPage":false,"nextPageCursor":"c2","totalCount":1,
            "result":[${transaction("t1", "CHARGE", "10.00")}]}""")

        viewModel.dispatchAction(PayoutDetailAction.Load("po1"))
        val content = viewModel.state.awaitState { it !is PayoutDetailState.Loading } as PayoutDetailState.Content

        assertEquals(money.format(Money("USD", BigDecimal("5.00"))), content.summary.totalBreakdown.totalAmount)
        assertEquals(money.format(Money("USD", BigDecimal("4.41"))), content.summary.totalBreakdown.netAmount)
    }

    @Test
    fun aPayoutTheServerDoesNotKnowIsAnError() {
        // Only the account is seeded, so the request for payout "gone" finds no response and the
        // view model reaches Error rather than Content.
        seedAccount()

        viewModel.dispatchAction(PayoutDetailAction.Load("gone"))
        assertTrue(viewModel.state.awaitState { it !is PayoutDetailState.Loading } is PayoutDetailState.Error)
    }
}
