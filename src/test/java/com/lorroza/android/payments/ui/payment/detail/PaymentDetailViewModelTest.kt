/*
 * Drives PaymentDetailViewModel through the real PaymentsClient, PaymentsRepository and
 * PaymentConverter against a local server that answers each host and path with the JSON seeded for
 * it. Each test first seeds the account, sub-account, history and payment, dispatches LoadDetail
 * and waits for Content. Later steps re-seed the payment path before they trigger a reload, so the
 * next read returns the new body. The test and the view model share one RefreshOrdersBridge, which
 * lets the test fire the order-refresh relay that reloads the payment.
 */
package com.lorroza.android.payments.ui.payment.detail

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.money.Money
import com.lorroza.android.payments.api.EvidenceStatus
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.payments.repository.PaymentsRepository
import com.lorroza.android.payments.util.DateFormatter
import com.lorroza.android.payments.util.DisputeSupportUrlProvider
import com.lorroza.android.payments.util.NameFormatter
import com.lorroza.android.payments.util.PaymentConverter
import com.lorroza.android.payments.util.SettlementFXHelper
import com.lorroza.android.payments.util.formatWithCurrency
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import com.lorroza.stub.server.awaitState
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.idleUntil
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A disputed payment's detail: loaded with its history, the dispute accepted and the detail reloaded; an order refresh reloads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentDetailViewModelTest {

    /**
     * The server starts while the field initializer runs. JUnit builds a new instance for each
     * test, so every test gets its own server and view model, and tearDown stops that server.
     */
    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Kotlin runs field initializers from top to bottom, so the sign-in in apply happens before
     * authStore and the view model are built from this depot.
     */
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    private val refreshOrders = RefreshOrdersBridge()
    private val viewModel = run {
        val money = appMoneyFormatter(application.resources)
        val strings = StringResolver(application.resources)
        val converter = PaymentConverter(
            DateFormatter(application), money, NameFormatter(application.resources), strings, SettlementFXHelper(strings, money),
            authStore, DisputeSupportUrlProvider(CurrentLocaleProvider(application, I18nEnabledProvider())),
        )
        // The view model gets this client both directly and wrapped in PaymentsRepository, so both
        // paths send their requests to the same server and session.
        val client = PaymentsClient(authStore, ApiClient(clientDepot.retrofitter))
        PaymentDetailViewModel(client, PaymentsRepository(client), converter, authStore, refreshOrders, ConsoleLogger.Factory())
    }
    private val host = "my-site.sqsp.test"
    /**
     * The ids acc1 and sub1 in this path are the ones the account seeded in
     * loadPaymentWithAnOngoingDispute answers with. If one changes without the other, the detail
     * request reaches an unseeded path.
     */
    private val payment = "/api/finance/v1/accounts/acc1/subAccounts/sub1/payments/pay1"

    @After
    fun tearDown() = server.stop()

    private fun usd(value: String) = """{"currency":"USD","value":$value}"""

    /**
     * Re-seeding the same path replaces the body the next read gets, and only evidenceStatus
     * differs between calls. For example, seedPayment("ACCEPTED") followed by a reload yields a
     * dispute whose evidenceStatus is ACCEPTED.
     */
    private fun seedPayment(evidence: String) = server.seed(host, payment, """{"id":"pay1","subAccountId":"sub1","status":"PAID",
        "initiatedOn":"2024-05-01T10:00:00Z","updatedOn":"2024-05-02T10:00:00Z","description":"Order 1001","references":[],
        "paymentMethodDetails":{"paymentMethodType":"CARD","billingName":{"firstName":"Ann","lastName":"Lee"},"billingAddress":{"line1":"1 Main St","city":"Portland","region":"OR","postalCode":"97201","country":"US"},
          "email":"ann@example.com","cardType":"VISA","last4":"4242"},
        "feeAmount":${usd("0.60")},"netAmount":${usd("19.40")},"totalAmount":${usd("20.00")},"originalAmount":${usd("20.00")},
        "disputedAmount":${usd("20.00")},"testMode":false,
        "disputes":[{"disputeId":"d1","disputeStatus":"CHARGEBACK_AWAITING_RESPONSE","wasInquiry":false,"disputedAmount":${usd("20.00")},
          "disputeCreatedOn":"2024-05-02T10:00:00Z","disputeEvidenceDueBy":"2099-05-20T10:00:00Z","disputeReason":"FRAUDULENT",
          "evidenceStatus":"$evidence"}]}""")

    /**
     * Returns null while the state is not Content, so awaitState predicates built on it keep
     * waiting instead of throwing.
     */
    private fun dispute() = (viewModel.state.value as? PaymentDetailState.Content)?.payment?.highestPriorityDispute

    /** Payment pay1, paid, with a chargeback whose evidence is not started, loaded. */
    private fun loadPaymentWithAnOngoingDispute() {
        server.seed(host, "/api/finance/v1/account", """{"id":"acc1"}""")
        // refundsEnabled true here is what the assertion on payment.refundsEnabled reads back
        // after loading.
        server.seed(host, "/api/finance/v1/accounts/acc1", """{"id":"acc1","refundsEnabled":true,"subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}""")
        server.seed(host, "$payment/history", """{"result":[{"feeAmount":${usd("0.60")},"netAmount":${usd("19.40")},"totalAmount":${usd("20.00")},
            "occurredOn":"2024-05-01T10:00:00Z","transactionId":"t1","type":"PAID"}]}""")
        seedPayment("NOT_STARTED")
        viewModel.dispatchAction(PaymentDetailAction.LoadDetail("pay1"))
        // awaitState returns only once the state is Content, so the assertions that follow can
        // cast without racing the load.
        viewModel.state.awaitState { it is PaymentDetailState.Content }
    }

    @Test
    fun anOngoingDisputeIsAcceptedAndTheDetailReloaded() {
        loadPaymentWithAnOngoingDispute()
        // The single CHARGEBACK_AWAITING_RESPONSE dispute, with its evidence due in 2099 and
        // NOT_STARTED, becomes the highest-priority dispute as an OngoingDispute.
        assertTrue(dispute() is OngoingDispute)
        assertTrue((viewModel.state.value as PaymentDetailState.Content).payment.refundsEnabled)

        viewModel.dispatchAction(PaymentDetailAction.ShowAcceptDisputeAlert)
        assertTrue((viewModel.state.value as PaymentDetailState.Content).showAcceptDisputeAlert)
        // This must be seeded before ConfirmAcceptDispute. If it were seeded after, the reload
        // that follows the accept could still read NOT_STARTED, and the wait on the next line
        // would never see ACCEPTED.
        seedPayment("ACCEPTED")
        viewModel.dispatchAction(PaymentDetailAction.ConfirmAcceptDispute)

        // Waiting for ACCEPTED proves the detail was read again after the accept request. Only
        // then are the alert flag and the stored request checked.
        viewModel.state.awaitState { dispute()?.evidenceStatus == EvidenceStatus.ACCEPTED }
        assertFalse((viewModel.state.value as PaymentDetailState.Content).showAcceptDisputeAlert)
        // The accept request goes to a path under the account only, with no subAccounts segment,
        // unlike the detail read.
        assertNotNull(server.stored(host, "/api/finance/v1/accounts/acc1/payments/pay1/disputes/d1/accept"))

        // an order changed elsewhere (a refund, a fulfilment) reloads the payment shown
        seedPayment("IN_PROGRESS")
        refreshOrders.refreshAllOrdersBridgeRelay.accept(Unit)
        // Waits until the relay-driven reload shows IN_PROGRESS, then reads that status from the
        // current dispute.
        assertEquals(EvidenceStatus.IN_PROGRESS, viewModel.state.awaitState { dispute()?.evidenceStatus == EvidenceStatus.IN_PROGRESS }
            .let { dispute()!!.evidenceStatus })
    }

    @Test
    fun aFailedReloadKeepsThePaymentShownAndShowsAToast() {
        val effects = mutableListOf<PaymentDetailEffect>()
        // Collection starts before the load, so no effect can be emitted before the list is
        // listening. Launching it in viewModelScope ties its lifetime to the view model.
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        loadPaymentWithAnOngoingDispute()

        // the payment can no longer be read, so the reload an order refresh starts fails
        server.seed(host, payment, "[]")
        refreshOrders.refreshAllOrdersBridgeRelay.accept(Unit)
        // Idles until the first effect arrives. The next line then checks that exactly one effect,
        // the error toast, was emitted.
        idleUntil { effects.isNotEmpty() }
        assertEquals(listOf<PaymentDetailEffect>(PaymentDetailEffect.ShowErrorToast), effects)
        // A failed reload leaves the Content already loaded in place.
        assertTrue(viewModel.state.value is PaymentDetailState.Content)
    }

    @Test
    fun aRefundSettledInAnotherCurrencyShowsAsTakenOff() {
        loadPaymentWithAnOngoingDispute()
        fun eur(value: String) = """{"currency":"EUR","value":$value}"""
        // An EUR payment refunded 10.00 EUR at a rate of 1.10, settled as 11.00 USD (10.00 ×
        // 1.10).
        server.seed(host, payment, """{"id":"pay1","subAccountId":"sub1","status":"REFUNDED",
            "initiatedOn":"2024-05-01T10:00:00Z","updatedOn":"2024-05-02T10:00:00Z","description":"Order 1001","references":[],
            "paymentMethodDetails":{"paymentMethodType":"CARD","billingName":{"firstName":"Ann","lastName":"Lee"},"billingAddress":{"line1":"1 Main St","city":"Portland","region":"OR","postalCode":"97201","country":"US"},
              "email":"ann@example.com","cardType":"VISA","last4":"4242"},
            "feeAmount":${eur("0.60")},"netAmount":${eur("19.40")},"totalAmount":${eur("20.00")},"originalAmount":${eur("20.00")},
            "refundedAmount":${eur("10.00")},"refundedAmountInSettlementCurrency":${usd("11.00")},"chargeForeignExchangeRate":"1.10",
            "testMode":false,"disputes":[]}""")
        refreshOrders.refreshAllOrdersBridgeRelay.accept(Unit)

        // The first payment seeded has no refundedAmount, so waiting for a non-null value waits
        // for the reload that the relay starts.
        val refunded = viewModel.state.awaitState { (it as? PaymentDetailState.Content)?.payment?.refundedAmount != null }
        // The expected text uses the settlement currency, negated to -11.00 USD, rather than the
        // 10.00 EUR refund. It is built with the same formatter, so the check does not depend on
        // how money is laid out.
        assertEquals(appMoneyFormatter(application.resources).formatWithCurrency(Money("USD", BigDecimal("-11.00"))),
            (refunded as PaymentDetailState.Content).payment.refundedAmount)
    }
}
