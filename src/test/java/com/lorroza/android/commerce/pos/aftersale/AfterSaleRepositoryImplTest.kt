/*
 * Sends after-sale requests through AfterSaleRepositoryImpl and checks the JSON bodies the server
 * stored for each endpoint. The last test revokes the sign-in to show that a failing call both
 * errors and reports the lost authentication on the permission-error bridge.
 */
package com.lorroza.android.commerce.pos.aftersale

import android.app.Application
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError
import com.lorroza.android.commerce.pos.PosStandIn
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** After a sale: the e-mail receipt and the mailing-list sign-up reach the site's POS endpoints. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AfterSaleRepositoryImplTest {

    private val server = BackendStandIn().start()
    private val pos = PosStandIn(server)
    private val repository = AfterSaleRepositoryImpl(pos.posClient, pos.authStore, PosRequestGenerator())

    /**
     * Stops the server directly, since PosStandIn has no close of its own.
     */
    @After
    fun tearDown() = server.stop()

    @Test
    fun sendsTheReceiptOfTheOrderToTheBuyer() {
        repository.sendReceipt("buyer@example.com", "order-7").blockingAwait()

        val sent = server.stored(pos.host, "/api/1/commerce/pos/receipt")!!
        assertTrue(sent, sent.contains("\"emailAddress\":\"buyer@example.com\"") && sent.contains("\"orderId\":\"order-7\""))
    }

    @Test
    fun signsTheBuyerUpForTheChosenMailingList() {
        repository.signUpForMailingList("buyer@example.com", "order-7", "list-3").blockingAwait()

        // The list id travels in the path, while the body carries the buyer's address.
        val sent = server.stored(pos.host, "/api/1/commerce/pos/mailing-lists/signup/list-3")!!
        assertTrue(sent, sent.contains("\"emailAddress\":\"buyer@example.com\""))
    }

    @Test
    fun aReceiptSentAfterTheSessionEndedFailsAndReportsTheLostSignIn() {
        // Subscribed before the call, so the report published during it is captured.
        val reported = pos.permissionErrors.permissionErrorRelay.test()
        // Revoking the token makes the next request fail authentication.
        server.revoke(pos.token)

        repository.sendReceipt("buyer@example.com", "order-7").test().assertError(SquarespaceAuthException::class.java)
        // Exactly one report, AuthExceptionPermissionError, for the one failed call.
        assertEquals(listOf(AuthExceptionPermissionError), reported.values())
    }
}
