package com.lorroza.android.payments.ui.payout.detail

import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.onOneLine
import org.junit.Assert.assertEquals
import org.junit.Test

/** A payout opened from the Selling tab's payouts shows its amounts, its estimated arrival date, its transactions' amounts and fees, and the link to all of them whole. */
class PayoutDetailScreenTest : SignedInAppTest() {

    private val host = "my-site.sqsp.test"
    private fun usd(value: String) = """{"currency":"USD","value":$value}"""

    @Test
    fun thePayoutsAmountsArrivalDateAndTransactionsReadOnOneLineEach() {
        // one payout of its charges less their fees and a refund, and two of the twelve transactions it includes: a charge and a refund, each with a fee
        val sub = app.seedPayments()
        val payout = """{"id":"po1","status":"SUCCESSFUL","createdOn":"2024-05-01T12:00:00Z","estimatedArrivalDate":"2024-05-03T12:00:00Z",
            "destinationBankAccount":{"accountHolderName":"Ann Lee","bankName":"Bank","currency":"USD","id":"ba1","last4":"1234","payoutConnectionStatus":"CONNECTION_OK"},
            "totalAmount":${usd("120.25")},"chargesBreakdown":{"totalAmount":${usd("150.00")},"feeAmount":${usd("9.75")},"netAmount":${usd("140.25")}},
            "refundsBreakdown":{"totalAmount":${usd("20.00")},"feeAmount":${usd("0")},"netAmount":${usd("20.00")}}}"""
        server.seed(host, "$sub/payouts", """{"hasNextOffsetPage":false,"nextPageCursor":"","result":[$payout],"totalCount":1}""")
        server.seed(host, "$sub/payouts/po1", payout)
        fun transaction(id: String, type: String, amount: String, fee: String) = """{"transactionId":"$id","transactionType":"$type","associatedChargeId":"ch1",
            "amount":${usd(amount)},"feeAmount":${usd(fee)},"shopperName":{"firstName":"Ann","lastName":"Lee"},"transactionCreatedOn":"2024-04-29T12:00:00Z",
            "paymentMethodTypeDetails":{"paymentMethodType":"CARD"}}"""
        server.seed(host, "$sub/payouts/po1/included-transactions", """{"hasNextOffsetPage":false,"nextPageCursor":"","totalCount":12,
            "result":[${transaction("t1", "CHARGE", "1264.00", "36.96")},${transaction("t2", "REFUND", "20.00", "0.58")}]}""")
        val main = app.mainScreen()
        // the traffic-alerts promo that the main screen's first start offers
        app.next()
        app.sellingTab(main, R.string.tab_payouts_title)
        app.tap(main.window.decorView, "$120.25")
        val screen = app.launch(app.next(), "PayoutDetailActivity")

        // the charges' and the refunds' nets, the charges' amount and fees once their row is opened, the arrival date; each
        // transaction's amount and fee, and the label before the fee; the transactions' title, and its link to all twelve
        app.tap(screen.window.decorView, screen.getString(R.string.payout_detail_money_summary_charges_label))
        app.screens.record(screen)
        assertEquals(emptyList<String>(), listOf("$140.25", "-$20.00", "$150.00", "-$9.75", "May 3, 2024",
            "$1,264.00 USD", "-$36.96", "-$20.00 USD", "-$0.58", "Fee",
            "Included transactions", "View all 12").filterNot { app.textLayout(screen.window.decorView, it).onOneLine() })
    }
}
