package com.lorroza.android.payments.ui.payment.list

import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.onOneLine
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Selling tab's payments list shows each row's date and customer name beside its status chip, which says its status. */
class PaymentListScreenTest : SignedInAppTest() {

    @Test
    fun aChargebackRowShowsItsDateNameAndStatus() {
        // a chargeback received on Ann Lee's payment for order 1001
        val sub = app.seedPayments()
        val usd = """{"currency":"USD","value":64.00}"""
        server.seed("my-site.sqsp.test", "$sub/payments", """{"hasNextOffsetPage":false,"nextPageCursor":"","totalCount":1,"result":[{"id":"p1",
            "subAccountId":"sub1","status":"CHARGEBACK_RECEIVED","initiatedOn":"2024-05-01T12:00:00Z","updatedOn":"2024-05-02T12:00:00Z","description":"",
            "paymentMethodDetails":{"paymentMethodType":"CARD","billingName":{"firstName":"Ann","lastName":"Lee"},
            "billingAddress":{"line1":"1 Main St","city":"Springfield","region":"IL","postalCode":"62701","country":"US"}},
            "references":[{"referenceId":"o1","referenceNumber":"1001","createdOn":"2024-05-01T12:00:00Z","fulfillmentStatus":"FULFILLED",
            "referenceDetailsType":"OTHER","totalAmount":$usd}],"feeAmount":$usd,"netAmount":$usd,"totalAmount":$usd,"originalAmount":$usd,"testMode":false}]}""")
        val main = app.mainScreen()
        // the traffic-alerts promo that the main screen's first start offers
        app.next()
        app.sellingTab(main, R.string.tab_payments_title)
        app.screens.record(main)

        // the row's caption as far as it shows (up to its ellipsis, if any), and its chip
        val caption = "May 1, 2024 · Ann Lee · " + main.resources.getQuantityString(R.plurals.payment_order_references_label, 1, 1, 1001)
        val shown = caption.take(app.textLayout(main.window.decorView, caption).getLineEnd(0, visibleEnd = true))
        assertTrue(shown, shown.startsWith("May 1, 2024 · Ann Lee"))
        assertTrue(app.textLayout(main.window.decorView, "Chargeback received").onOneLine())
    }
}
