/*
 * Drives PushRegistrationClient through one device's lifecycle against a BackendStandIn server:
 * register, list the registered sites, update the token, unregister. A signed-in client depot
 * supplies the Retrofit instance the client wraps. Registration state lives on the server between
 * calls, so the order of the steps matters. The update is checked through what the server keeps at
 * the device path, and the unregister through that path being gone.
 */
package com.lorroza.android.pushmessaging.api

import android.app.Application
import com.lorroza.android.analytics.push.PushRegistrationEvent
import com.lorroza.android.pushmessaging.PushParamsProvider
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushRegistrationClientTest {

    private val server = BackendStandIn().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun registersUpdatesAndUnregistersTheDevice() {
        val clientDepot = server.clientDepot(RuntimeEnvironment.getApplication()).apply { signIn(server) }
        val client = PushRegistrationClient(SquarespaceClient(clientDepot.retrofitter))
        // A var captured by the anonymous provider, so setting it to "fcm-2" later changes what
        // getToken returns to the calls after that.
        var token = "fcm-1"
        val params = object : PushParamsProvider {
            override fun getId() = "device-1"
            override fun getToken() = token
            override fun getApplicationType() = "squarespace-app"
            override fun getApplicationVersion() = "2.55.1"
        }
        val host = "my-site.sqsp.test"
        // Holds the provider's id and application type; the update and unregister assertions read
        // what the server keeps at this path and its /websites child.
        val devicePath = "/api/1/external/push-notification/devices/device-1/app/squarespace-app"
        server.seedPostAnswer(host, "/api/1/external/push-notification/devices", """{"isRegistered":false,"isAlreadyRegistered":true}""")
        server.seed(host, "$devicePath/websites", """{"websiteIds":["w1","w2"]}""")

        assertEquals(PushRegistrationEvent.SUCCESS, client.registerForSite(params, "my-site"))
        assertEquals(listOf("w1", "w2"), client.getRegisteredSites(params, "my-site").websiteIds)

        token = "fcm-2"
        assertEquals(PushRegistrationEvent.SUCCESS, client.updateTokenForAllSites(params, "my-site"))
        assertTrue(server.stored(host, devicePath)!!.contains("fcm-2"))

        assertEquals(PushRegistrationEvent.SUCCESS, client.unregisterForAllSites(params, "my-site"))
        assertEquals(null, server.stored(host, devicePath))
    }
}
