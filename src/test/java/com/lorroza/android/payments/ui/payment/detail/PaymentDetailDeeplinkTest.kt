package com.lorroza.android.payments.ui.payment.detail

import androidx.lifecycle.ViewModelProvider
import com.lorroza.android.deeplink2.PaymentDetailsDeeplink
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The payment-detail deep link (as the order detail starts it) opens the payment in the real app; its menu's print and
 * its order link start the order's print and detail screens.
 */
class PaymentDetailDeeplinkTest : SignedInAppTest() {

    private val host = "my-site.sqsp.test"
    private val payment = "/api/finance/v1/accounts/acc1/subAccounts/sub1/payments/pay1"
    private fun usd(value: String) = """{"currency":"USD","value":$value}"""

    @Test
    fun theLinkOpensThePaymentWhoseOrderIsPrintedAndOpened() {
        server.seed(host, "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed(host, "/api/finance/v1/accounts/acc1", """{"id":"acc1","refundsEnabled":true,"subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}""")
        server.seed(host, "$payment/history", """{"result":[]}""")
        server.seed(host, payment, """{"id":"pay1","subAccountId":"sub1","status":"PAID","initiatedOn":"2024-05-01T10:00:00Z",
            "updatedOn":"2024-05-02T10:00:00Z","description":"Order 1001","testMode":false,"disputes":[],
            "references":[{"referenceId":"o1","referenceNumber":"1001","createdOn":"2024-05-01T10:00:00Z","fulfillmentStatus":"PENDING","totalAmount":${usd("20.00")}}],
            "paymentMethodDetails":{"paymentMethodType":"CARD","billingName":{"firstName":"Ann","lastName":"Lee"},
              "billingAddress":{"line1":"1 Main St","city":"Portland","region":"OR","postalCode":"97201","country":"US"},"email":"ann@example.com","cardType":"VISA","last4":"4242"},
            "feeAmount":${usd("0.60")},"netAmount":${usd("19.40")},"totalAmount":${usd("20.00")},"originalAmount":${usd("20.00")}}""")
        val startup = app.signInAndPick()
        app.next()

        // the system resolves the link as the manifest declares it
        val link = PaymentDetailsDeeplink("pay1").toIntent()
        link.component = startup.packageManager.resolveActivity(link, 0)?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
        val screen = app.launch(link, "PaymentDetailActivity") { activity ->
            (ViewModelProvider(activity as PaymentDetailActivity)[PaymentDetailViewModel::class.java].state.value as? PaymentDetailState.Content)?.payment
        } as PaymentDetailActivity
        val shown = (ViewModelProvider(screen)[PaymentDetailViewModel::class.java].state.value as PaymentDetailState.Content).payment
        assertEquals("pay1", shown.paymentId)

        // the menu's print and the order's link, as the screen hands them its router
        val order = shown.orderReferences.single().referenceId
        fun opens(name: String) {
            val started = app.next()
            val target = startup.packageManager.resolveActivity(started, 0)!!.activityInfo
            assertEquals(name to order, target.name.substringAfterLast('.') to started.data!!.lastPathSegment)
        }
        screen.router.startOrderPrint(order)
        opens("OrderPrintActivity")
        screen.router.startOrderDetail(order)
        opens("OrderDetailActivity")
    }
}
