package com.lorroza.android.payments.ui.payment.detail

import android.app.Activity
import androidx.compose.ui.graphics.toAndroidRect
import androidx.lifecycle.ViewModelProvider
import com.lorroza.android.deeplink2.PaymentDetailsDeeplink
import com.lorroza.android.payments.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.inkContrast
import com.lorroza.android.squarespaceapp.onOneLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The payment-detail deep link (as the order detail starts it) opens the payment in the real app, its paid chip legible; its menu's print and
 * its order link start the order's print and detail screens; an open dispute's banner shows and the dispute is accepted; an ACH
 * payment's customer name, payout status, bank, account number, holder and shipping address show whole.
 */
class PaymentDetailDeeplinkTest : SignedInAppTest() {

    private val host = "my-site.sqsp.test"
    private val payment = "/api/finance/v1/accounts/acc1/subAccounts/sub1/payments/pay1"
    private fun usd(value: String) = """{"currency":"USD","value":$value}"""

    /**
     * Seeds the account and the payment (with [disputes], paid by [method] in [name], and [payout] and [shipping] fields if given),
     * signs in and opens the payment through its link.
     */
    private fun openPayment(disputes: String = "[]", method: String = """"paymentMethodType":"CARD","cardType":"VISA","last4":"4242"""",
                            name: String = "Ann Lee", payout: String = "", shipping: String = ""): Pair<Activity, PaymentDetailActivity> {
        app.seedPayments()
        server.seed(host, "$payment/history", """{"result":[]}""")
        server.seed(host, payment, """{"id":"pay1","subAccountId":"sub1","status":"PAID","initiatedOn":"2024-05-01T10:00:00Z",
            "updatedOn":"2024-05-02T10:00:00Z","description":"Order 1001","testMode":false,"disputes":$disputes,$payout
            "references":[{"referenceId":"o1","referenceNumber":"1001","createdOn":"2024-05-01T10:00:00Z","fulfillmentStatus":"PENDING","totalAmount":${usd("20.00")}$shipping}],
            "paymentMethodDetails":{$method,"billingName":{"firstName":"${name.substringBefore(' ')}","lastName":"${name.substringAfter(' ')}"},
              "billingAddress":{"line1":"1 Main St","city":"Portland","region":"OR","postalCode":"97201","country":"US"},"email":"ann@example.com"},
            "feeAmount":${usd("0.60")},"netAmount":${usd("19.40")},"totalAmount":${usd("20.00")},"originalAmount":${usd("20.00")}}""")
        val startup = app.signInAndPick()
        app.next()

        // the system resolves the link as the manifest declares it
        val link = PaymentDetailsDeeplink("pay1").toIntent()
        link.component = startup.packageManager.resolveActivity(link, 0)?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
        return startup to app.launch(link, "PaymentDetailActivity") { activity ->
            (ViewModelProvider(activity as PaymentDetailActivity)[PaymentDetailViewModel::class.java].state.value as? PaymentDetailState.Content)?.payment
        } as PaymentDetailActivity
    }

    @Test
    fun theLinkOpensThePaymentWhoseOrderIsPrintedAndOpened() {
        val (startup, screen) = openPayment()
        val shown = (ViewModelProvider(screen)[PaymentDetailViewModel::class.java].state.value as PaymentDetailState.Content).payment
        assertEquals("pay1", shown.paymentId)
        // the paid payment's chip: its label reads on the chip
        val chip = app.node(screen.window.decorView, screen.getString(R.string.payment_status_paid)).boundsInWindow
        assertTrue(screen.window.decorView.inkContrast(chip.toAndroidRect()) >= 4.5)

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

    @Test
    fun anOpenDisputeIsShownAndAcceptedAtTheSite() {
        val (_, screen) = openPayment("""[{"disputeId":"d1","disputeStatus":"CHARGEBACK_AWAITING_RESPONSE","wasInquiry":false,
            "disputedAmount":${usd("20.00")},"disputeCreatedOn":"2024-05-02T10:00:00Z","disputeEvidenceDueBy":"2099-05-20T10:00:00Z",
            "disputeReason":"FRAUDULENT","evidenceStatus":"NOT_STARTED"}]""")

        app.tap(screen.window.decorView, screen.getString(R.string.payment_detail_button_accept_dispute))
        val dialog = app.await("the confirmation") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        app.tap(dialog.window!!.decorView, screen.getString(R.string.accept_dispute_dialog_confirm_button_text))
        app.await("the dispute accepted at the site") { server.stored(host, "/api/finance/v1/accounts/acc1/payments/pay1/disputes/d1/accept") }
    }

    @Test
    fun tappingTheBillingPhoneOnADeviceWithNoDialerKeepsThePaymentOpen() {
        val (_, screen) = openPayment(method = """"paymentMethodType":"CARD","cardType":"VISA","last4":"4242","billingPhoneNumber":"503-555-0100"""")
        // a Wi-Fi tablet: no app takes the dial intent
        shadowOf(app.application).checkActivities(true)
        app.tap(screen.window.decorView, "503-555-0100")
        assertFalse(screen.isFinishing)
    }

    @Test
    fun anAchPaymentsNamePayoutStatusAccountNumberAndShippingAddressShowWhole() {
        val line1 = "1200 Northwest Marshall Street"
        val (_, screen) = openPayment(method = """"paymentMethodType":"DIRECT_DEBIT","directDebitType":"ACH","bankName":"Columbia River Savings Bank","last4":"6789"""",
            name = "Rosalind Featherstonhaugh",
            payout = """"payoutId":"po1","payoutStatus":"IN_TRANSIT","payoutDate":"2024-05-03T10:00:00Z",""",
            shipping = ""","shippingAddress":{"line1":"$line1","line2":"Apartment 12B","city":"Portland","region":"OR","postalCode":"97201","country":"US"}""")
        // the name beside its label, the payout's status, the bank's name, the account number, the holder's name (also in the customer's card): each on one line
        assertEquals(emptyList<String>(), listOf("Rosalind", screen.getString(R.string.payout_status_filter_in_transit), "Columbia River Savings Bank",
            "\u2022\u2022\u2022\u20226789", "Rosalind Featherstonhaugh")
            .filterNot { app.textLayouts(screen.window.decorView, it).all { it.onOneLine() } })
        // the shipping address's line 1 and line 2 wrap at their words, line 1 whole on the first line
        val address = app.textLayout(screen.window.decorView, "$line1, Apartment 12B")
        assertEquals(listOf("$line1,", "Apartment 12B"), (0 until address.lineCount).map { address.layoutInput.text.substring(address.getLineStart(it), address.getLineEnd(it)).trim() })
    }
}
