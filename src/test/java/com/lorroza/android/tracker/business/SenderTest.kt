/*
 * Checks that Sender uploads queued legacy tracking events in one request, deletes them once the
 * upload succeeds, and keeps them with a raised retry count when the upload cannot connect. Events
 * go into the tracking database through Retrier. sendBatch sends whatever EventDao reports as
 * unsent through the tracking client built from ExternalModule. A local HttpServer sits between
 * the device and BackendStandIn: it is the default proxy for every URI, records each request body
 * in sent, and forwards the request with the account token added. Stopping that server partway
 * through the test is what makes the second upload fail.
 */
package com.lorroza.android.tracker.business

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.lorroza.android.api.interceptors.LocaleListFactory
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.squarespaceapp.external.module.ExternalModule
import com.lorroza.android.squarespaceapp.storage.module.StoreModule
import com.lorroza.android.tracker.db.TrackingDatabaseHelper
import com.lorroza.android.tracker.db.dao.EventDao
import com.lorroza.android.tracker.model.Event
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.silentOpEventLogger
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SenderTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val clientDepot = server.clientDepot(application)
    private val token = server.issueToken()

    /**
     * Saved before network replaces the process-wide default selector, so tearDown can put it back
     * and later tests are not routed through a stopped server.
     */
    private val systemProxySelector: ProxySelector? = ProxySelector.getDefault()

    /** What the device sent (the stand-in answers an upload as seeded, without keeping it). */
    private val sent = mutableListOf<String>()

    /**
     * The network between the tracking client's own HTTP client (which carries no account credentials) and
     * the stand-in: the signed-in account's token is added to what it forwards.
     */
    private val network = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // Forwarded requests reach the BackendStandIn port as an HTTP proxy, so the host named in
        // the request URI is never resolved.
        val toStandIn = OkHttpClient.Builder().proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), server.port()))).build()
        createContext("/") { exchange ->
            exchange.use {
                val body = exchange.requestBody.readBytes().also { sent += String(it) }
                // A proxied request line carries the absolute URL, which is reused as it is; every
                // request is forwarded as a POST with the original body and Content-Type.
                val request = Request.Builder().url(exchange.requestURI.toString()).header("Authorization", "Bearer $token")
                    .post(body.toRequestBody(exchange.requestHeaders.getFirst("Content-Type")?.toMediaTypeOrNull())).build()
                toStandIn.newCall(request).execute().use { response ->
                    val answer = response.body!!.bytes()
                    // The status code and body length are passed back unchanged, and a missing
                    // Content-Type falls back to application/json.
                    exchange.responseHeaders.set("Content-Type", response.header("Content-Type") ?: "application/json")
                    exchange.sendResponseHeaders(response.code, answer.size.toLong())
                    exchange.responseBody.write(answer)
                }
            }
        }
        start()
        // the device's plain-http traffic goes through it
        ProxySelector.setDefault(object : ProxySelector() {
            // address is this HttpServer's bound address, including the port picked for the 0 it
            // was created with.
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, address))
            override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) = Unit
        })
    }

    // the store and sender as TrackerFactory builds them, with the tracking client of the app's ExternalModule
    private val eventDao = EventDao(TrackingDatabaseHelper.getInstance(application).dao(Event::class.java))
    private val sender = ExternalModule().run {
        val gson = StoreModule().providesGson()
        val factory = provideTrackingApiFactory(ApplicationInfo(application), DeviceInfo(), LocaleListFactory.createAndroidOsLocales(application))
        val client = provideReleaseTrackingClient(
            silentOpEventLogger(), provideTrackingApi(clientDepot, factory, gson), provideLegacyTrackingApi(clientDepot, factory, gson)
        )
        Sender(Retrier(eventDao), client, NetworkConnector(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
    }

    @After
    fun tearDown() {
        ProxySelector.setDefault(systemProxySelector)
        network.stop(0)
        server.stop()
    }

    // a legacy event as the app's LegacyEventLogger builds it
    private fun store(name: String, screen: String) = Retrier(eventDao).store(Event.Builder().name(name).addEventAttribute("screen", screen).build())

    @Test
    fun queuedLegacyEventsAreUploadedAndThenDeletedAndKeptForARetryWhenTheServerIsUnreachable() {
        // Only a POST to this host and path is answered with success.
        server.seedPostAnswer("www.sqsp.test", "/api/2/events/RecordEvents", """{"success":true}""")
        store("app_open", "home")
        store("page_view", "pages")
        sender.sendBatch(eventDao.allUnsentEvents)

        // single() fails unless both stored events went out in exactly one request.
        val uploaded = sent.single()
        assertTrue(uploaded, uploaded.contains("home") && uploaded.contains("pages"))
        assertTrue(eventDao.allUnsentEvents.isEmpty())

        store("app_close", "home")
        // With the proxy stopped, the connection is refused; the event stays unsent, and after
        // this one failed attempt the test expects its retryCount to be 1.
        network.stop(0)
        sender.sendBatch(eventDao.allUnsentEvents)
        assertEquals(1, eventDao.allUnsentEvents.single().retryCount)
    }
}
