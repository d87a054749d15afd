/*
 * Drives PaymentHistoryViewModel through the real PaymentsRepository, PaymentsClient and
 * PaymentConverter against a local server seeded with JSON per path. Each test passes raw
 * transaction JSON to loadHistory. That helper seeds the account, sub-account, payment and
 * history, sets the payment id through FetchParams and waits until items appear. The tests then
 * check the item types, their order and the rendered fields.
 */
package com.lorroza.android.payments.ui.payment.history

import android.app.Application
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.repository.PaymentsRepository
import com.lorroza.android.payments.ui.payment.detail.PaymentTransactionRenderable
import com.lorroza.android.payments.util.DateFormatter
import com.lorroza.android.payments.util.DisputeSupportUrlProvider
import com.lorroza.android.payments.util.NameFormatter
import com.lorroza.android.payments.util.PaymentConverter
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A payment's history: the submitted row first, then each transaction the server lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentHistoryViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The depot is signed in before the authStore and the client are built from it, because field
     * initializers run in order.
     */
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    private val viewModel = run {
        val money = appMoneyFormatter(application.resources)
        val strings = StringResolver(application.resources)
        val converter = PaymentConverter(
            DateFormatter(application), money, NameFormatter(application.resources), strings, SettlementFXHelper(strings, money),
            authStore, DisputeSupportUrlProvider(CurrentLocaleProvider(application, I18nEnabledProvider())),
        )
        // This view model gets the repository, not the bare client, and the converter that turns
        // each transaction into a PaymentTransactionRenderable.
        PaymentHistoryViewModel(ConsoleLogger.Factory(), PaymentsRepository(PaymentsClient(authStore, ApiClient(clientDepot.retrofitter))), converter)
    }
    private val host = "my-site.sqsp.test"
    /**
     * acc1 and sub1 in this path match the account and sub-account seeded in loadHistory.
     */
    private val payment = "/api/finance/v1/accounts/acc1/subAccounts/sub1/payments/pay1"

    @After
    fun tearDown() = server.stop()

    private fun usd(value: String) = """{"currency":"USD","value":$value}"""

    /** Account acc1's payment pay1 with the given history transactions, loaded; the items shown. */
    private fun loadHistory(transactions: String): List<PaymentTransactionRenderable> {
        server.seed(host, "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed(host, "/api/finance/v1/accounts/acc1", """{"id":"acc1","refundsEnabled":true,"subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}""")
        // The payment is seeded beside its history, so each request the load makes for pay1 finds
        // a body.
        server.seed(host, payment, """{"id":"pay1","subAccountId":"sub1","status":"PAID",
            "initiatedOn":"2024-05-01T10:00:00Z","updatedOn":"2024-05-02T10:00:00Z","description":"Order 1001","references":[],
            "paymentMethodDetails":{"paymentMethodType":"CARD","billingName":{"firstName":"Ann","lastName":"Lee"},"email":"ann@example.com","cardType":"VISA","last4":"4242"},
            "feeAmount":${usd("0.60")},"netAmount":${usd("19.40")},"totalAmount":${usd("20.00")},"originalAmount":${usd("20.00")},"testMode":false,"disputes":[]}""")
        // transactions is spliced unchanged into the result array. Several transactions need
        // commas between them, and an empty string yields an empty result.
        server.seed(host, "$payment/history", """{"result":[$transactions]}""")

        // Setting the payment id under PARAM_PAYMENT_ID through updateFetchParams is what starts
        // the load. The helper does nothing else to trigger it.
        viewModel.updateFetchParams(FetchParams(mapOf(PaymentHistoryViewModel.PARAM_PAYMENT_ID to "pay1")))
        // Returns the items of the first state that has any, so the assertions never see the empty
        // list from before the load.
        return viewModel.state.awaitState { it.items.isNotEmpty() }.items
    }

    @Test
    fun listsTheSubmittedRowThenThePaymentsTransactions() {
        val items = loadHistory("""{"feeAmount":${usd("0.60")},"netAmount":${usd("19.40")},"totalAmount":${usd("20.00")},
            "occurredOn":"2024-05-01T10:00:00Z","transactionId":"t1","type":"PAID"}""")

        // One seeded transaction gives two items: the Submitted row at index 0, then the Paid row
        // carrying t1's id.
        assertEquals(2, items.size)
        assertTrue(items[0] is PaymentTransactionRenderable.Submitted)
        assertEquals("t1", (items[1] as PaymentTransactionRenderable.Paid).transactionId)
    }

    @Test
    fun aDisputeForAProductNotReceivedShowsThatReason() {
        val items = loadHistory("""{"feeAmount":${usd("0.00")},"netAmount":${usd("0.00")},"totalAmount":${usd("20.00")},
            "occurredOn":"2024-05-02T10:00:00Z","transactionId":"t2","type":"DISPUTED","disputeReason":"PRODUCT_NOT_RECEIVED"}""")

        // Index 1 skips the Submitted row. The PRODUCT_NOT_RECEIVED reason is rendered as a
        // resource string, so this check expects the English text.
        assertEquals("Dispute reason product not received", (items[1] as PaymentTransactionRenderable.Disputed).disputeReason)
    }
}
