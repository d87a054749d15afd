/*
 * Exercises sign-in against a started BackendStandIn. OAuthClient exchanges a code for a token,
 * the token is registered on a ClientDepot, and authenticated calls then read seeded site
 * responses. setUp builds the depot with an UnauthorizedInterceptor, whose session-expired stream
 * reports when the server starts refusing the token. Each test seeds its site response before
 * logging in and stops the server afterwards.
 */
package com.lorroza.android.oauth.api

import android.app.Application
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapp.external.UnauthorizedInterceptor
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
// a plain Application until SquarespaceApplication is in the build
@Config(application = Application::class)
class BackendStandInSignInTest {

    private val server = BackendStandIn().start()
    private val unauthorizedInterceptor = UnauthorizedInterceptor()
    private lateinit var clientDepot: ClientDepot

    @Before
    fun setUp() {
        // The first test can observe the expired session only because this interceptor is passed
        // into the depot.
        clientDepot = server.clientDepot(RuntimeEnvironment.getApplication(), unauthorizedInterceptor)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signsInReadsASiteAndReportsTheExpiredSessionOnceTheTokenIsRevoked() {
        // The seeded path includes withPermissions=false, which matches the false argument passed
        // to getSite below.
        server.seed(
            "oauth.sqsp.test", "/api/3/mobile/websites/w1?withPermissions=false",
            """{"id":"w1","identifier":"my-site","title":"My site","authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[]}"""
        )
        val token = OAuthClient(clientDepot.retrofitter).login("code-1", "app://oauth", "verifier", "client").token
        clientDepot.registerAuthToken(token)

        assertEquals("My site", clientDepot.authenticationClient.getSite("w1", false).title)

        // The stream is subscribed before the revoke, so the emission caused by the refused call
        // is captured.
        val sessionExpired = unauthorizedInterceptor.sessionExpiredObservable.test()
        server.revoke(token)
        assertThrows(SquarespaceAuthException::class.java) { clientDepot.authenticationClient.getSite("w1", false) }
        // The refused call must do two things: throw SquarespaceAuthException and push true to the
        // session-expired stream.
        sessionExpired.assertValue(true)
    }

    @Test
    fun keepsTheTokenAndInvalidatesItOnTheServerAtLogOut() {
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites/w1", """{"id":"w1","identifier":"my-site","title":"My site","permissions":[]}""")
        val token = OAuthClient(clientDepot.retrofitter).login("code-2", "app://oauth", "verifier", "client").token
        clientDepot.registerAuthToken(token)
        assertEquals(token, clientDepot.oAuthToken)

        // clearSecureTokens is expected to drop the local token. The loop below checks that the
        // server forgets it too.
        clientDepot.clearSecureTokens()
        assertEquals(null, clientDepot.oAuthToken)
        // the server forgets the token: the same token no longer reads anything
        clientDepot.registerAuthToken(token)
        // The server is not assumed to invalidate the token at once, so the same token is retried
        // up to 100 times, about 50 ms apart plus a looper drain, which is roughly five seconds.
        // The first SquarespaceAuthException ends the test as passed.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            try {
                clientDepot.authenticationClient.getSite("w1", false)
                Thread.sleep(50)
            } catch (expected: SquarespaceAuthException) {
                return
            }
        }
        // Reached only if every one of the 100 attempts succeeded.
        throw AssertionError("the token is still valid")
    }
}
