package com.lorroza.android.payments.ui.payout.detail

import android.view.View
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** A payout opened from the Selling tab's payouts shows its amounts and its estimated arrival date whole. */
class PayoutDetailScreenTest : SignedInAppTest() {

    private val host = "my-site.sqsp.test"
    private val sub = "/api/finance/v1/accounts/acc1/subAccounts/sub1"
    private fun usd(value: String) = """{"currency":"USD","value":$value}"""

    @Test
    fun thePayoutsAmountsAndArrivalDateReadOnOneLineEach() {
        // payouts on (a US site with a payments account), and one payout of its charges less their fees and a refund
        server.seedPostAnswer("www.sqsp.test", "/api/1/mobile/experiments", """{"experiments":[{"name":"PaymentsPayoutsFeatureFlag",
            "variant":"true","segmentName":"all","experimentType":"feature","status":"active"}]}""")
        server.seed(host, "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed(host, "/api/finance/v1/accounts/acc1", """{"id":"acc1","refundsEnabled":true,"subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}""")
        val payout = """{"id":"po1","status":"SUCCESSFUL","createdOn":"2024-05-01T12:00:00Z","estimatedArrivalDate":"2024-05-03T12:00:00Z",
            "destinationBankAccount":{"accountHolderName":"Ann Lee","bankName":"Bank","currency":"USD","id":"ba1","last4":"1234","payoutConnectionStatus":"CONNECTION_OK"},
            "totalAmount":${usd("120.25")},"chargesBreakdown":{"totalAmount":${usd("150.00")},"feeAmount":${usd("9.75")},"netAmount":${usd("140.25")}},
            "refundsBreakdown":{"totalAmount":${usd("20.00")},"feeAmount":${usd("0")},"netAmount":${usd("20.00")}}}"""
        server.seed(host, "$sub/payouts", """{"hasNextOffsetPage":false,"nextPageCursor":"","result":[$payout],"totalCount":1}""")
        server.seed(host, "$sub/payouts/po1", payout)
        server.seed(host, "$sub/payouts/po1/included-transactions", """{"hasNextOffsetPage":false,"nextPageCursor":"","result":[],"totalCount":0}""")
        val main = app.mainScreen()
        // the traffic-alerts promo that the main screen's first start offers
        app.next()
        main.findViewById<View>(R.id.action_commerce)!!.performClick()
        (app.await("the payouts tab") { app.find(main, main.getString(R.string.tab_payouts_title)) }.parent as View).performClick()
        app.tap(main.window.decorView, "$120.25")
        val screen = app.launch(app.next(), "PayoutDetailActivity")

        // the charges' and the refunds' nets, the charges' amount and fees once their row is opened, the arrival date
        app.tap(screen.window.decorView, screen.getString(R.string.payout_detail_money_summary_charges_label))
        app.screens.record(screen)
        assertEquals(emptyList<String>(), listOf("$140.25", "-$20.00", "$150.00", "-$9.75", "May 3, 2024").filterNot { app.oneLine(screen, it) })
    }
}
